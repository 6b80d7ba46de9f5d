/*
 * Broadcast receiver that, once startListening registers it, sends onTimeChanged to
 * TimeChangedListener through the Dispatcher whenever the clock or time zone changes.
 */
package com.jalnetor.commons.time;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;

/**
 * Сюда заходим когда изменяется время в телефоне или его часовой пояс.
 */
public class SystemTimeMonitor extends BroadcastReceiver {
	public void startListening(Context _context) {
		// One receiver is registered once per action, so both changes reach the same onReceive,
		// which does not check which action arrived.
		_context.registerReceiver(this, new IntentFilter(Intent.ACTION_TIME_CHANGED));
		_context.registerReceiver(this, new IntentFilter(Intent.ACTION_TIMEZONE_CHANGED));
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Dispatcher dispatcher = Ioc.getInstance(Dispatcher.class);
		dispatcher.broadcast(TimeChangedListener.class).onTimeChanged();
	}

}
