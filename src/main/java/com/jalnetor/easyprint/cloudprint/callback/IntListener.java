/*
 * Single-method callback that receives one int value.
 */
package com.jalnetor.easyprint.cloudprint.callback;

public interface IntListener {
	void accept(int value);
}
