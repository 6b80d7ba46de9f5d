/*
 * Declares one static method whose body is in native code; it returns a StringBuilder built from a
 * context, a resource id, a name and an extension.
 */
package com.jalnetor.easyprint;

import android.content.Context;

public class Native {
	public static native StringBuilder getUrl(Context context, int resource, String name, String extension);
}
