/*
 * Single-method callback with no arguments, called through onComplete.
 */
package com.jalnetor.easyprint.cloudprint.callbacks;

public interface CompletionCallback {

	void onComplete();
}
