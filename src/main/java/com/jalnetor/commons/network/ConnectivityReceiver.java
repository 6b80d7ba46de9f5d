/*
 * Receives connectivity broadcasts, reads the NetworkInfo extra, and forwards only the CONNECTED
 * and DISCONNECTED states to the monitor it was built with; other states, such as CONNECTING, are
 * ignored.
 */
package com.jalnetor.commons.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;

public class ConnectivityReceiver extends BroadcastReceiver {
	private NetworkMonitor monitor;

	public ConnectivityReceiver(NetworkMonitor _monitor) {
		monitor = _monitor;
	}

	@Override
	public void onReceive(Context _context, Intent _intent) {
		Bundle extras = _intent.getExtras();

		// The connectivity broadcast carries the affected network's details under
		// EXTRA_NETWORK_INFO.
		NetworkInfo info = (NetworkInfo) extras.get(ConnectivityManager.EXTRA_NETWORK_INFO);

		State state = info.getState();

		if (state == State.CONNECTED) {
			monitor.onConnected();
		} else if (state == State.DISCONNECTED) {
			monitor.onDisconnected();
		}

	}

}
