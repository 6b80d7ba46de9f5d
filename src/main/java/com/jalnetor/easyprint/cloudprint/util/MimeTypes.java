package com.jalnetor.easyprint.cloudprint.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The app's own extension to MIME type table, used where the platform table has no entry.
 */
public class MimeTypes {

	private static final String[] TABLE = { "doc", "application/msword",
			"xls", "application/vnd.ms-excel", "ppt", "application/vnd.ms-powerpoint",
			"pdf", "application/pdf", "rtf", "text/rtf", "htm", "text/html", "html", "text/html",
			"txt", "text/plain", "csv", "text/csv", "xml", "text/xml",
			"jpg", "image/jpeg", "jpeg", "image/jpeg", "png", "image/png", "gif", "image/gif",
			"bmp", "image/bmp", "mp3", "audio/mpeg", "wav", "audio/x-wav", "ogg", "audio/ogg",
			"mp4", "video/mp4", "3gp", "video/3gpp", "avi", "video/x-msvideo",
			"zip", "application/zip", "rar", "application/rar", "tar", "application/x-tar" };

	private static final Map<String, String> TYPES = new HashMap<String, String>();

	static {
		for (int i = 0; i < TABLE.length; i += 2)
			TYPES.put(TABLE[i], TABLE[i + 1]);
	}

	/**
	 * Null for a null or unknown extension.
	 */
	public static String getMimeTypeFromExtension(String extension) {
		return extension == null ? null : TYPES.get(extension.toLowerCase(Locale.US));
	}
}
