/*
 * Single-method callback that receives one String value.
 */
package com.jalnetor.easyprint.cloudprint.callback;

public interface StringListener {
	void accept(String value);
}
