package com.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Stand-in for the Dropbox SDK's REST client (shrunk name a). The remote store is the folder
 * <stub.sharebox>/dropbox: account.properties (email, password, name, uid, quota) and files/.
 */
public class a {
	final String key;
	final String secret;

	a(String key, String secret) {
		this.key = key;
		this.secret = secret;
	}

	static File dir() {
		String store = System.getProperty("stub.sharebox");
		return store == null ? null : new File(store, "dropbox");
	}

	/** The account file, or null when the store can't be reached. */
	static Properties account() {
		File file = dir() == null ? null : new File(dir(), "account.properties");
		if (file == null || !file.isFile())
			return null;
		Properties acc = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			acc.load(in);
		} catch (IOException e) {
			return null;
		}
		return acc;
	}

	static String token(Properties acc) {
		return Integer.toHexString((acc.getProperty("email") + ":" + acc.getProperty("password")).hashCode());
	}

	boolean valid() {
		Properties acc = account();
		return acc != null && acc.getProperty("uid").equals(key) && token(acc).equals(secret);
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
