/*
 * Single-method callback that receives one CloudResult.
 */
package com.jalnetor.easyprint.cloudprint.callback;

import com.jalnetor.easyprint.cloudprint.state.CloudResult;

public interface ResultListener {
	void accept(CloudResult result);
}
