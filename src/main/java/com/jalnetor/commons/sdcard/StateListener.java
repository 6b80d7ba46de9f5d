/*
 * Change notification that carries no data; the current state is read from SdcardMonitor.getState.
 */
package com.jalnetor.commons.sdcard;

public interface StateListener {

    void onStateChanged();
}
