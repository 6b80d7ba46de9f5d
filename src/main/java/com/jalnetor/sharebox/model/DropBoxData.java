/*
 * Shared state for the Dropbox provider. The api client stays fixed for the object's life, while
 * session, account info and email are replaced as login and account fetches happen.
 */
package com.jalnetor.sharebox.model;

import com.a.a.c;
import com.a.a.d;
import com.a.a.e;
import com.a.a.i;
import com.jalnetor.sharebox.dropbox2.DropBoxClient;
import com.jalnetor.sharebox.dropbox2.DropBoxPreferences;

public class DropBoxData {

	public final DropBoxClient api = new DropBoxClient();
	public d session;
	public DropBoxPreferences preferences;
	public c accountInfo;
	public String email;

	@Override
	public String toString() {
		String str = String.format("DropBoxData: Email: %s", email);
		if (accountInfo != null)
			str = String.format("%s. Name: %s. UID: %d", str, accountInfo.b, accountInfo.f);
		return str;
	}

	public void checkError(e output) throws i {
		// Turns an output whose b() is true into a thrown i whose message is the text of its k.
		if (output.b())
			throw new i(String.valueOf(output.k));
	}
}
