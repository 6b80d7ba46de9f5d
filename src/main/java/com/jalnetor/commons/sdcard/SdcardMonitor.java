/*
 * Holds the last known SD card state. When setState receives a state that differs in its mounted
 * or writable flag, it logs the change and broadcasts onStateChanged to StateListener instances
 * through the Dispatcher. Readers get a clone, so they cannot change the held state.
 */
package com.jalnetor.commons.sdcard;

import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.log.Logger;

public class SdcardMonitor {

    private SdcardState state = new SdcardState();
    private Dispatcher dispatcher;

    public SdcardMonitor() {
        dispatcher = Ioc.getInstance(Dispatcher.class);
    }

    public void setState(SdcardState newState) {
        // Equal states are ignored, so repeated identical reports cause no broadcast. newState
        // must not be null: null fails equals and then throws when it is logged.
        if (!state.equals(newState))
            updateState(newState);
    }

    public SdcardState getState() {
        return copyState(state);
    }

    private void updateState(SdcardState newState) {
        Logger.log(String.format("onStateChanged, mounted = %s, writable = %s", newState.mounted, newState.writable), "Sdcard");
        // Stored before the broadcast so that listeners calling getState see the new values.
        state = newState;
        dispatcher.broadcast(StateListener.class).onStateChanged();
    }

    private SdcardState copyState(SdcardState s) {
        return (SdcardState) state.clone();
    }

}
