/*
 * Handles box.net's logout reply only by logging it, the status string on success or the
 * IOException on failure, and changes no account state.
 */
package com.jalnetor.sharebox.boxnet;

import com.box.androidlib.c.s;
import com.jalnetor.commons.log.Logger;

import java.io.IOException;

class BoxNetLogoutCallback implements s {
	final BoxNetService service;

	BoxNetLogoutCallback(BoxNetService service) {
		this.service = service;
	}

	@Override
	public void a(IOException e) {
		Logger.logError(e);
	}

	@Override
	public void a(String status) {
		Logger.log(String.format("Logout: %s", status), "Box.net");
	}
}
