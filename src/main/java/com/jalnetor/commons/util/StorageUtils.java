/*
 * Wraps external-storage queries: mount state, root directory, app files directory and total size,
 * logging state and path under the "FileBrowser" tag. getExternalFilesDir calls the Context method
 * by reflection when getSdkInt reports level 8 or above. Below that level, or when the call
 * throws, it builds an /Android/data/<package>/files path under the storage root by hand.
 * getSdkInt reads Build.VERSION.SDK_INT reflectively and falls back to parsing the older SDK
 * string field.
 */
package com.jalnetor.commons.util;

import android.os.Environment;
import android.os.StatFs;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.EasyPrintApp;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StorageUtils {

	private static int sdkVersion = -1;

	public final static File getExternalStorageDirectory() {
		if (isExternalStorageMounted()) {
			File path = Environment.getExternalStorageDirectory();
			Logger.log(String.format("External storage directory: %s", path.getAbsolutePath()), "FileBrowser");
			return path;
		}
		return null;
	}

	public final static boolean isExternalStorageMounted() {
		String state = Environment.getExternalStorageState();
		Logger.log(String.format("External storage status: %s", state), "FileBrowser");
		// Only the exact state "mounted" counts, so a read-only mount returns false.
		return "mounted".equals(state) && !"mounted_ro".equals(state);
	}

	public final static File getExternalFilesDir(String type) {
		// Called by reflection so the code also loads on API levels without this method.
		if (getSdkInt() >= 8) {
			try {
				Method method = EasyPrintApp.appContext.getClass().getMethod("getExternalFilesDir",
						new Class[] {String.class});
				// A null result from the call is returned as is, without reaching the hand-built
				// path.
				return (File) method.invoke(EasyPrintApp.appContext, type);
			} catch (Exception ex) {
				Logger.error(ex);
			}
		}
		String packageName = EasyPrintApp.appContext.getPackageName();
		File extStorageDir = Environment.getExternalStorageDirectory();
		final String folderOnSdCard = "/Android/data/" + packageName + "/files";
		return new File(extStorageDir.getAbsolutePath() + folderOnSdCard);
	}

	public final static long getExternalStorageTotalSize(String path) {
		File storageDirectory = getExternalStorageDirectory();
		if (storageDirectory == null)
			return -1;
		String absolutePath = storageDirectory.getPath();
		StatFs statfs = new StatFs(absolutePath);
		long blockSize = statfs.getBlockSize();
		// blockSize is a long, so the product is computed in long, e.g. 4096-byte blocks times
		// 1,000,000 blocks gives 4,096,000,000 bytes without int overflow.
		return blockSize * statfs.getBlockCount();
	}

	@SuppressWarnings("rawtypes")
	public static int getSdkInt() {
		if (sdkVersion == -1)
			try {
				Class buildVersion = Class.forName("android.os.Build$VERSION");
				Field fld = buildVersion.getField("SDK_INT");
				// The field is static, so the object passed to getInt is ignored.
				return fld.getInt(fld);
			} catch (Exception ex1) {
				try {
					Class buildVersionOld = Class.forName("android.os.Build$VERSION");
					Field fldOld = buildVersionOld.getField("SDK");
					String sdk = (String) fldOld.get(fldOld);
					return Integer.parseInt(sdk);
				} catch (Exception ex2) {
					Logger.error(ex2);
					// -1 when neither field can be read, which also fails the level-8 check in
					// getExternalFilesDir.
					return -1;
				}
			}
		return sdkVersion;
	}
}
