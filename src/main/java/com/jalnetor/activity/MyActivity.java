/*
 * Flags itself destroyed on finish or onDestroy; runSafely posts actions to the UI thread that are
 * skipped once flagged.
 */
package com.jalnetor.activity;

import android.app.Activity;

public class MyActivity extends Activity {

	protected boolean destroyed;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
	}

	public boolean wasDestroyed() {
		return destroyed;
	}

	public void runSafely(Runnable action) {
		runOnUiThread(new GuardedRunnable(this, action));
	}

	@Override
	public void finish() {
		destroyed = true;
		super.finish();
	}
}
