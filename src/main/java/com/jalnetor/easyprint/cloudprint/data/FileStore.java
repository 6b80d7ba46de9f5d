/*
 * Persists one object per subclass to an app-private file using Java serialization, with the file
 * name and log tag supplied by the subclass. save overwrites the file and sends any failure to the
 * error screen. load logs failures and falls back to a fresh instance of the given class, so
 * callers normally get a non-null value.
 */
package com.jalnetor.easyprint.cloudprint.data;

import android.content.Context;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.errors.activity.ErrorActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public abstract class FileStore<T> {

	protected Context context;

	public FileStore(Context context) {
		this.context = context;
	}

	protected abstract String getFileName();

	protected abstract String getLogTag();

	public void save(T data) {

		FileOutputStream fos = null;
		try {
			// MODE_PRIVATE replaces any earlier contents, so each save keeps only the latest
			// object.
			fos = context.openFileOutput(getFileName(), Context.MODE_PRIVATE);
			ObjectOutputStream os = new ObjectOutputStream(fos);
			os.writeObject(data);
			os.flush();
		}
		catch (Exception e) {
			ErrorActivity.startForException(context, e);
		}
		finally {
			if (fos != null)
				try {
					fos.close();
				}
				catch (IOException e) {
					Logger.logException(e);
				}
		}

		Logger.log(String.format("Write %s to storage. %s", getFileName(), data), getLogTag());

	}

	@SuppressWarnings("unchecked")
	public T load(Class<T> clazz) {

		T data = null;
		FileInputStream fis = null;
		try {
			fis = context.openFileInput(getFileName());
			ObjectInputStream is = new ObjectInputStream(fis);
			data = (T) is.readObject();
		}
		catch (Exception e) {
			Logger.logException(e);
		}
		finally {
			if (fis != null)
				try {
					fis.close();
				}
				catch (IOException e) {
					Logger.logException(e);
				}
		}

		Logger.log(String.format("Read %s from storage. %s", getFileName(), data), getLogTag());

		if (data == null)
			try {
				// The fallback needs an accessible no-argument constructor; if that also fails,
				// null is returned.
				data = clazz.newInstance();
			}
			catch (Exception e) {
				Logger.logException(e);
			}

		return data;
	}

}
