/*
 * Copies one file on the server: copyFile builds request parameters, runs them through an f bound
 * to this client, and throws an i when fileInfo.b() is true.
 */
package com.jalnetor.sharebox.dropbox2;

import com.a.a.b;
import com.a.a.f;
import com.a.a.i;

import java.util.Map;

public class DropBoxClient extends b {

	public void copyFile(String from_path, String to_path, String root) throws i {
		Map<String, String> params = a.a("dropbox", from_path, to_path, root);
		f fileInfo = new f(this, params);
		if (!fileInfo.b())
			return;
		String text = params.get("RESULT");
		// Extract the message value from the error response.
		int indexMessage = text.indexOf("\": \"");
		if (indexMessage == -1)
			throw new i(fileInfo.l);
		// Example: with RESULT {"error": "Not found"} the marker starts at 7, so the text runs
		// from 11 to two characters before the end, giving Not found.
		text = text.substring(indexMessage + 4, text.length() - 2);
		throw new i(text);
	}
}
