package com.jalnetor.commons.time;

/**
 * Told when the phone's time or time zone changes.
 */
public interface TimeChangedListener {

	void onTimeChanged();
}
