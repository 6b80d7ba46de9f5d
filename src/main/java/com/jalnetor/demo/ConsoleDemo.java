/*
 * Prints to standard output the external files and storage directories, the SDK level and the
 * total external storage size reported by StorageUtils.
 */
package com.jalnetor.demo;

import com.jalnetor.commons.util.StorageUtils;

public class ConsoleDemo {
	public void runDemo() {
		System.out.println(StorageUtils.getExternalFilesDir(null));
		System.out.println(StorageUtils.getExternalStorageDirectory());
		System.out.println(StorageUtils.getSdkInt());
		System.out.println(StorageUtils.getExternalStorageTotalSize(null));
	}
}
