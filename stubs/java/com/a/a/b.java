package com.a.a;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Properties;

import stubstore.ShareBoxStore;

/**
 * Stand-in for the Dropbox SDK's API object (shrunk name b), working on the store of class a.
 * Sign-in accepts only the account in the account file.
 */
public class b {
	protected a a;

	public d a(InputStream cfg, boolean refresh) {
		return new d();
	}

	/** Authenticates by email and password: h is 1 when accepted, else 0. */
	public d a(d cfg, String email, String password) {
		Properties acc = ShareBoxStore.account("dropbox");
		if (acc != null && email.equals(acc.getProperty("email")) && password.equals(acc.getProperty("password"))) {
			a(acc.getProperty("uid"), ShareBoxStore.token(acc), cfg);
		} else {
			cfg.h = 0;
		}
		return cfg;
	}

	/** Takes stored tokens without a remote check. */
	public d a(String key, String secret, d cfg) {
		cfg.f = key;
		cfg.g = secret;
		cfg.h = 1;
		a = new a(key, secret);
		return cfg;
	}

	public void a() {
		a = null;
	}

	public boolean b() {
		return a != null;
	}

	public c c() {
		c info = new c();
		Properties acc = ShareBoxStore.account("dropbox");
		if (a == null || !a.valid()) {
			info.k = 401;
			return info;
		}
		info.k = 200;
		info.a = acc.getProperty("country");
		info.b = acc.getProperty("name");
		info.c = Long.parseLong(acc.getProperty("quota"));
		info.d = size(a.file("/"));
		info.e = Long.parseLong(acc.getProperty("shared", "0"));
		info.f = Long.parseLong(acc.getProperty("uid"));
		info.g = acc.getProperty("email");
		return info;
	}

	/** Metadata of path; with list set, a folder also gets its children in q. */
	public f a(String root, String path, int fileLimit, String hash, boolean list) {
		if (a == null || !a.valid())
			return new f(401);
		File file = a.file(path);
		if (!file.exists())
			return new f(404);
		f meta = new f(file, path);
		if (list && file.isDirectory()) {
			meta.q = new ArrayList<f>();
			for (File child : file.listFiles())
				meta.q.add(new f(child, (path.endsWith("/") ? path : path + "/") + child.getName()));
		}
		return meta;
	}

	public g a(String root, String path, String etag) throws i, IOException {
		if (a == null || !a.valid())
			throw new i("401");
		File file = a.file(path);
		if (!file.isFile())
			throw new i("404");
		g download = new g();
		download.k = 200;
		download.e = file.length();
		download.a = new FileInputStream(file);
		return download;
	}

	/** Deletes path. */
	public e b(String root, String path) {
		e reply = new e();
		File file = a == null || !a.valid() ? null : a.file(path);
		reply.k = file == null ? 401 : file.delete() ? 200 : 404;
		return reply;
	}

	private static long size(File file) {
		long total = file.length();
		File[] children = file.isDirectory() ? file.listFiles() : null;
		if (children != null) {
			total = 0;
			for (File child : children)
				total += size(child);
		}
		return total;
	}
}
