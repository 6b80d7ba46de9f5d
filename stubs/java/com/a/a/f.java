package com.a.a;

import java.io.File;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the Dropbox SDK's file metadata (shrunk name f): size, whether it is a folder,
 * modified date, path, size text, type and the folder's contents.
 */
public class f extends e {
	public long a;
	public boolean d;
	public String e;
	public String f;
	public String h;
	public String i;
	public List<f> q;

	/** Reads a reply made by a.a(...). */
	public f(b api, Map<String, String> reply) {
		k = Integer.parseInt(reply.get("STATUS"));
		l = reply.get("REASON");
	}

	f(int code) {
		k = code;
	}

	f(File file, String path) {
		k = 200;
		d = file.isDirectory();
		a = d ? 0 : file.length();
		e = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH).format(new Date(file.lastModified()));
		f = path;
		h = a + " bytes";
		i = d ? null : URLConnection.guessContentTypeFromName(file.getName());
	}

	public String a() {
		return f.substring(f.lastIndexOf('/') + 1);
	}
}
