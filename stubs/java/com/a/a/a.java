package com.a.a;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import stubstore.ShareBoxStore;

/**
 * Stand-in for the Dropbox SDK's REST client (shrunk name a), working on the "dropbox" folder of
 * the stand-in store (stubstore.ShareBoxStore).
 */
public class a {
	final String key;
	final String secret;

	a(String key, String secret) {
		this.key = key;
		this.secret = secret;
	}

	static File dir() {
		return ShareBoxStore.dir("dropbox");
	}

	boolean valid() {
		Properties acc = ShareBoxStore.account("dropbox");
		return acc != null && acc.getProperty("uid").equals(key) && ShareBoxStore.token(acc).equals(secret);
	}

	File file(String path) {
		return new File(new File(dir(), "files"), path);
	}

	/** Copies a file; the reply holds STATUS, REASON and the body under RESULT. */
	public Map<String, String> a(String root, String from, String to, String callback) {
		File source = valid() ? file(from) : null;
		File target = file(to);
		int status = source == null ? 401 : !source.isFile() ? 404 : target.exists() ? 403 : 200;
		if (status == 200) {
			try {
				target.getParentFile().mkdirs();
				Files.copy(source.toPath(), target.toPath());
			} catch (IOException e) {
				status = 500;
			}
		}
		Map<String, String> reply = new HashMap<String, String>();
		reply.put("STATUS", String.valueOf(status));
		reply.put("REASON", status == 200 ? "OK" : "Copy failed");
		reply.put("RESULT", status == 200 ? "{}" : String.format("{\"error\": \"Copy failed (%d)\"}", status));
		return reply;
	}
}
