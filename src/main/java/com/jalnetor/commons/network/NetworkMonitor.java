/*
 * Tracks network connectivity. Construction registers a ConnectivityReceiver for
 * connectivity-change broadcasts on the application context, and that receiver calls back
 * onConnected or onDisconnected. Each callback logs, updates the shared ConnectionState singleton,
 * then broadcasts to connected or disconnected listeners through the Dispatcher.
 */
package com.jalnetor.commons.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.log.Logger;
import com.google.inject.Inject;

public class NetworkMonitor {
	private static final String LOG_TAG = "Network";

	private Dispatcher tracker;
	private ConnectionState connectionState;
	private ConnectivityReceiver connectivityReceiver;

	@Inject
	public NetworkMonitor() {
		tracker = Ioc.getInstance(Dispatcher.class);
		Context appContext = Ioc.getInstance(Context.class);
		connectivityReceiver = new ConnectivityReceiver(this);
		connectionState = Ioc.getInstance(ConnectionState.class);
		// Registration comes last because the receiver calls back into onConnected and
		// onDisconnected, which need tracker and connectionState already set.
		appContext.registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	protected void onConnected() {
		Logger.log("connected", LOG_TAG);
		// State is updated before listeners are told, so a listener that reads ConnectionState
		// sees the new value.
		connectionState.markConnected();
		tracker.broadcast(ConnectedListener.class).onNetworkConnected();
	}

	protected void onDisconnected() {
		Logger.log("disconnected", LOG_TAG);
		connectionState.markDisconnected();
		tracker.broadcast(DisconnectedListener.class).onNetworkDisconnected();
	}

}
