/*
 * Checks that connectivity broadcasts reach ConnectionState and the Dispatcher's ConnectedListener
 * and DisconnectedListener. The send helper wraps a Wi-Fi NetworkInfo in the given state into a
 * CONNECTIVITY_ACTION broadcast. It then idles the main looper so the receiver has run before the
 * test reads the state.
 */
package com.jalnetor.commons.network;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.jalnetor.AppTest;
import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;

public class NetworkMonitorTest extends AppTest {

	private static void send(NetworkInfo.State state) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state);
		RuntimeEnvironment.getApplication().sendBroadcast(
				new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, info));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void connectivityBroadcastsReachTheListeners() {
		// Creating the monitor through Ioc puts its receiver in place; the returned object itself
		// is not needed.
		Ioc.getInstance(NetworkMonitor.class);
		List<String> heard = new ArrayList<>();
		Dispatcher dispatcher = Ioc.getInstance(Dispatcher.class);
		dispatcher.register(this, (ConnectedListener) () -> heard.add("connected"));
		dispatcher.register(this, (DisconnectedListener) () -> heard.add("disconnected"));
		ConnectionState state = Ioc.getInstance(ConnectionState.class);

		send(NetworkInfo.State.DISCONNECTED);
		assertTrue(state.isDisconnected());
		// CONNECTING calls neither listener, as the expected list of exactly two events shows.
		send(NetworkInfo.State.CONNECTING);
		send(NetworkInfo.State.CONNECTED);
		assertTrue(state.isConnected());
		assertEquals(List.of("disconnected", "connected"), heard);
	}
}
