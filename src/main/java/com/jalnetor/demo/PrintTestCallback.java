/*
 * Starts a CloudPrintClient in OP_READ_GDOCS mode for the account with id 1, and acts as its
 * string listener. Each string passed back is shown as a short toast using the application
 * context.
 */
package com.jalnetor.demo;

import android.widget.Toast;

import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.cloudprint.CloudPrintServices;
import com.jalnetor.easyprint.cloudprint.callback.StringListener;
import com.jalnetor.easyprint.cloudprint.http.CloudPrintClient;
import com.jalnetor.easyprint.cloudprint.state.CloudState;

public class PrintTestCallback implements StringListener {

	public void startPrintJob() {
		CloudPrintClient adapter = new CloudPrintClient(this);
		CloudState state = new CloudState();
		state.account = CloudPrintServices.accountService.findAccountById(1);
		state.mode = CloudPrintClient.OP_READ_GDOCS;
		adapter.execute(state);
	}

	@Override
	public void accept(String url) {
		Toast.makeText(EasyPrintApp.appContext, url, Toast.LENGTH_SHORT).show();
	}

}
