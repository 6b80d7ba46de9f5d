package com.jalnetor.commons.util;

import java.nio.charset.Charset;
import java.util.UUID;

public class IdGenerator {

	/**
	 * The same name always gives the same id, made of hex digits and '-' only.
	 */
	public static String fromFileName(String fileName) {
		return UUID.nameUUIDFromBytes(fileName.getBytes(Charset.forName("UTF-8"))).toString();
	}
}
