package com.jalnetor.commons.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class IoUtils {
	/**
	 * Reads until end of stream and decodes all bytes at once with the given charset. The stream is
	 * left open.
	 */
	public static String readStream(InputStream stream, String charset) throws IOException {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] bytes = new byte[4096];
		while (true) {
			int n = stream.read(bytes);
			if (n == -1)
				break;
			buf.write(bytes, 0, n);
		}
		return buf.toString(charset);
	}

	/**
	 * Overwrites the file with UTF-8 bytes. The stream is closed even if writing throws.
	 */
	public static void writeFile(String s, File file) throws IOException {
		FileOutputStream stream = new FileOutputStream(file);
		try {
			stream.write(s.getBytes("utf-8"));
		} finally {
			stream.close();
		}
	}

	/**
	 * Buffer length is the file length cast to int. Bytes are decoded as UTF-8.
	 */
	public static String readFile(File file) throws IOException {
		FileInputStream stream = new FileInputStream(file);
		try {
			int size = (int) file.length();
			byte[] bytes = new byte[size];
			stream.read(bytes);
			return new String(bytes, "utf-8");
		} finally {
			stream.close();
		}
	}

	/**
	 * The returned array always has length size. Reads until it is full or the stream ends, since
	 * one read may return fewer bytes.
	 */
	public static byte[] readBytes(InputStream stream, int size) throws IOException {
		byte[] bytes = new byte[size];
		int count = 0, n;
		while (count < size && (n = stream.read(bytes, count, size - count)) != -1)
			count += n;
		return bytes;
	}
}
