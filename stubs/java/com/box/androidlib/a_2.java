/*
 * Answers every call from local files under the store's box/files folder rather than from Box's
 * servers over the network, and finds an item by walking the whole tree until its path hash
 * matches, so an item's id changes when it is renamed or moved, unlike Box's stable ids.
 */
package com.box.androidlib;

import com.box.androidlib.a.b;
import com.box.androidlib.a.h;
import com.box.androidlib.c.i;
import com.box.androidlib.c.k;
import com.box.androidlib.c.l;
import com.box.androidlib.c.o;
import com.box.androidlib.c.s;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import stubstore.ShareBoxStore;

/**
 * Stand-in for the Box library's client (shrunk name a_2), working on the "box" folder of the
 * stand-in store (stubstore.ShareBoxStore).
 * Ids: 0 is the root, other items take a hash of their path. Listeners are called before
 * each call returns.
 */
public class a_2 {

	/**
	 * The API key is ignored; the real Box client keeps it and sends it with its requests.
	 */
	public static a_2 a(String apiKey) {
		return new a_2();
	}

	/** The auth token for the account in the account file, or null for any other credentials. */
	public static String signIn(String email, String password) {
		Properties acc = ShareBoxStore.account("box");
		boolean match = acc != null && email.equals(acc.getProperty("email")) && password.equals(acc.getProperty("password"));
		return match ? ShareBoxStore.token(acc) : null;
	}

	private static boolean valid(String token) {
		Properties acc = ShareBoxStore.account("box");
		return acc != null && ShareBoxStore.token(acc).equals(token);
	}

	private static File root() {
		return new File(ShareBoxStore.dir("box"), "files");
	}

	private static long id(File file) {
		String path = path(file);
		return path.equals("/") ? 0 : path.hashCode() & 0x7fffffffL;
	}

	private static String path(File file) {
		String path = file.getPath().substring(root().getPath().length()).replace(File.separatorChar, '/');
		return path.isEmpty() ? "/" : path;
	}

	private static File find(File dir, long id) {
		if (id(dir) == id)
			return dir;
		File[] children = dir.listFiles();
		for (int n = 0; children != null && n < children.length; n++) {
			File found = find(children[n], id);
			if (found != null)
				return found;
		}
		return null;
	}

	private static b folder(File dir) {
		return new b(id(dir), dir.getName(), path(dir), dir.lastModified() / 1000);
	}

	private static com.box.androidlib.a.a file(File file) {
		return new com.box.androidlib.a.a(id(file), file.getName(), folder(file.getParentFile()), file.lastModified() / 1000, file.length());
	}

	private static long size(File file) {
		long total = 0;
		File[] children = file.listFiles();
		for (int n = 0; children != null && n < children.length; n++)
			total += children[n].isDirectory() ? size(children[n]) : children[n].length();
		return total;
	}

	/** Logout. */
	public void a(String token, s listener) {
		listener.a(valid(token) ? "logout" : "not_logged_in");
	}

	/** Account info. */
	public void a(String token, k listener) {
		Properties acc = ShareBoxStore.account("box");
		if (acc == null) {
			listener.a(new IOException("Box store not found"));
		} else if (!valid(token)) {
			listener.a((h) null, "not_logged_in");
		} else {
			long quota = Long.parseLong(acc.getProperty("quota"));
			listener.a(new h(Long.parseLong(acc.getProperty("uid")), acc.getProperty("name"), acc.getProperty("email"), quota, size(root()), Long.parseLong(acc.getProperty("maxupload", String.valueOf(quota)))), "get_account_info_ok");
		}
	}

	/** The URL of a file. */
	public String a(String token, long fileId, Long version) {
		File file = valid(token) ? find(root(), fileId) : null;
		return file == null ? null : file.toURI().toString();
	}

	/** One level of a folder's tree. */
	public void a(String token, long folderId, String[] params, l listener) {
		File dir = valid(token) ? find(root(), folderId) : null;
		if (ShareBoxStore.account("box") == null) {
			listener.a(new IOException("Box store not found"));
		} else if (dir == null || !dir.isDirectory()) {
			listener.a(new b(folderId, null, null, 0), valid(token) ? "not_found" : "not_logged_in");
		} else {
			b folder = folder(dir);
			for (File child : dir.listFiles()) {
				if (child.isDirectory())
					folder.y().add(folder(child));
				else
					folder.x().add(file(child));
			}
			listener.a(folder, "listing_ok");
		}
	}

	/** File info. */
	public void a(String token, long fileId, o listener) {
		File file = valid(token) ? find(root(), fileId) : null;
		if (ShareBoxStore.account("box") == null)
			listener.a(new IOException("Box store not found"));
		else if (file == null || !file.isFile())
			listener.a(null, valid(token) ? "not_found" : "not_logged_in");
		else
			listener.a(file(file), "s_get_file_info");
	}

	/** Writes a file's bytes to out, reporting progress, then the status. */
	public void a(String token, long fileId, OutputStream out, String name, Long version, i listener) {
		File file = valid(token) ? find(root(), fileId) : null;
		if (!valid(token)) {
			listener.a("wrong auth token");
		} else if (file == null || !file.isFile()) {
			listener.a("download_fail");
		} else {
			try (InputStream in = new FileInputStream(file)) {
				byte[] buffer = new byte[4096];
				long total = 0;
				for (int len; (len = in.read(buffer)) > 0; total += len) {
					out.write(buffer, 0, len);
					listener.a(total + len);
				}
				listener.a("download_ok");
			} catch (IOException e) {
				listener.a(e);
			}
		}
	}
}
