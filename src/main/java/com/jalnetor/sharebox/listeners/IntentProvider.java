/*
 * Lets a component supply the Intent to be used as its result.
 */
package com.jalnetor.sharebox.listeners;

import android.content.Intent;

public interface IntentProvider {
	public Intent getResultIntent();
}
