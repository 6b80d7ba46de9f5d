package com.jalnetor.commons.sdcard;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalnetor.commons.ioc.Ioc;

/**
 * Registers a StorageReceiver for the media broadcasts on the application context and reports the
 * card state each one tells to its SdcardMonitor.
 */
public class StorageMonitor {

    private final SdcardMonitor monitor = new SdcardMonitor();

    public StorageMonitor() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_SHARED);
        filter.addDataScheme("file");
        Ioc.getInstance(Context.class).registerReceiver(new StorageReceiver(this), filter);
    }

    void handleIntent(Intent intent) {
        SdcardState state = new SdcardState();
        state.mounted = Intent.ACTION_MEDIA_MOUNTED.equals(intent.getAction());
        state.writable = state.mounted && !intent.getBooleanExtra("read-only", false);
        monitor.setState(state);
    }
}
