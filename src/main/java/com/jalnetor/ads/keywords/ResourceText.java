/*
 * Holds a raw resource's text, read through the Context from Ioc; getText returns null until load
 * is called.
 */
package com.jalnetor.ads.keywords;

import android.content.Context;

import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.util.ResourceUtils;

public class ResourceText {

	private String text;

	public void load(int rawId) {
		Context context = Ioc.getInstance(Context.class);
		text = ResourceUtils.readRawResourceString(context, rawId);
	}

	public String getText() {
		return text;
	}
}
