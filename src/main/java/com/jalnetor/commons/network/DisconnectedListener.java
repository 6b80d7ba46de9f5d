/*
 * Callback interface for the network becoming disconnected.
 */
package com.jalnetor.commons.network;

public interface DisconnectedListener {

	void onNetworkDisconnected();
}
