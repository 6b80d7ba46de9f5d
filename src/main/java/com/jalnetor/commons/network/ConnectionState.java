/*
 * Holds one connected flag, starting true, that synchronized methods set and read so every thread
 * sees the latest update.
 */
package com.jalnetor.commons.network;

public class ConnectionState {
	private boolean connected = true;

	public synchronized void markConnected() {
		connected = true;
	}

	public synchronized void markDisconnected() {
		connected = false;
	}

	public synchronized boolean isConnected() {
		return connected;
	}

	public synchronized boolean isDisconnected() {
		return !isConnected();
	}

}
