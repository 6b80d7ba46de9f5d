/*
 * BroadcastReceiver that forwards each received Intent unchanged to its owning StorageMonitor's
 * handleIntent, ignoring the context argument.
 */
package com.jalnetor.commons.sdcard;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class StorageReceiver extends BroadcastReceiver {

    final StorageMonitor owner;

    StorageReceiver(StorageMonitor owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.handleIntent(intent);
    }
}
