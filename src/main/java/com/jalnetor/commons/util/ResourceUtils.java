package com.jalnetor.commons.util;

import android.content.Context;
import android.content.res.Resources;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.commons.ioc.Ioc;

import java.io.IOException;
import java.io.InputStream;

public class ResourceUtils {
	/**
	 * Logs and returns null if reading fails. readRawResourceString does the same.
	 */
	public static String readRawResource(Context context, int id) {
		Resources resources = context.getResources();
		InputStream stream = resources.openRawResource(id);
		try {
			return IoUtils.readStream(stream, "utf-8");
		} catch (IOException ex) {
			Logger.error(ex);
			return null;
		} finally {
			close(stream);
		}
	}

	public static String readRawResourceString(Context context, int id) {
		Resources resources = context.getResources();
		InputStream stream = resources.openRawResource(id);
		try {
			return IoUtils.readStream(stream, "utf-8");
		} catch (IOException ex) {
			Logger.error(ex);
			return null;
		} finally {
			close(stream);
		}
	}

	private static void close(InputStream stream) {
		try {
			stream.close();
		} catch (IOException ex) {
			Logger.error(ex);
		}
	}

	/**
	 * Finds the first value equal to the text form of value ("" + null gives "null"). Returns the
	 * entry at that index in arrayLabels, so the arrays must be parallel. Throws if nothing
	 * matches.
	 */
	public static String getLabelForValue(int arrayLabels, int arrayValues, Object value) {
		Context context = Ioc.getInstance(Context.class);
		String[] labels = context.getResources().getStringArray(arrayLabels);
		String[] values = context.getResources().getStringArray(arrayValues);
		for (int i = 0; i < values.length; i++)
			if (values[i].equals("" + value)) {
				return labels[i];
			}
		throw new RuntimeException("Can't find label for value: " + value);
	}
}
