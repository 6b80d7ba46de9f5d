/*
 * Callback interface for the network becoming connected.
 */
package com.jalnetor.commons.network;

public interface ConnectedListener {

	void onNetworkConnected();
}
