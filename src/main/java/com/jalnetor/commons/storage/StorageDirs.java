/*
 * Reads the files folder from the Ioc Context on every call, caching nothing.
 */
package com.jalnetor.commons.storage;

import android.content.Context;

import com.jalnetor.commons.ioc.Ioc;

public class StorageDirs {

	/**
	 * The app's private files folder.
	 */
	public String getDirectory() {
		return Ioc.getInstance(Context.class).getFilesDir().getPath();
	}
}
