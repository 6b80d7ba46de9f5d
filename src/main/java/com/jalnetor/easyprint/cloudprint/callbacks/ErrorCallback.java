/*
 * Single-method callback that receives an error message as a string.
 */
package com.jalnetor.easyprint.cloudprint.callbacks;

public interface ErrorCallback {

	void onError(String message);
}
