package com.jalnetor.easyprint.cloudprint.util;

import java.io.CharArrayWriter;
import java.io.UnsupportedEncodingException;
import java.util.BitSet;

/**
 * Percent-encodes text but keeps "/" and ":" as they are and writes a space as "%20", never "+".
 */
public class UrlEncoder {

	/**
	 * Indexed by char value. Chars above 255 read as unset and are encoded.
	 */
	static BitSet safeChars = new BitSet(256);

	static {
		for (int i = 'a'; i <= 'z'; i++) {
			safeChars.set(i);
		}
		for (int i = 'A'; i <= 'Z'; i++) {
			safeChars.set(i);
		}
		for (int i = '0'; i <= '9'; i++) {
			safeChars.set(i);
		}
		safeChars.set(' ');
		safeChars.set('-');
		safeChars.set('_');
		safeChars.set('.');
		safeChars.set('*');
		safeChars.set('*');
		safeChars.set('/');
		safeChars.set(':');
	}

	public static String encode(String s, String enc) throws UnsupportedEncodingException {

		boolean needToChange = false;
		StringBuffer out = new StringBuffer(s.length());
		CharArrayWriter charArrayWriter = new CharArrayWriter();

		if (enc == null)
			throw new NullPointerException("charsetName");

		for (int i = 0; i < s.length();) {
			int ch = s.charAt(i);

			if (safeChars.get(ch)) {

				if (ch == ' ') {
					needToChange = true;
					out.append("%20");
				}
				else
					out.append((char) ch);

				i++;
			}
			else {
				// collect the whole run of unsafe characters and encode it at once
				do {
					charArrayWriter.write(ch);

					/*
					 * Unicode has been modified so that it is now defined as a mapping from Unicode character code points to the 16-bit
					 * entities of the UTF-16 encoding form. This mapping involves a special class of characters, called surrogates. A
					 * single surrogate does not represent a character but only a part of one, a pair of surrogates represents a character
					 * called a supplementary character.
					 */

					/*
					 * Note: the String value of the current character byte, with range 0xd800 to 0xdbff, represents the first character of
					 * a surrogate pair. Such a pair represents a supplementary character. The second surrogate of the pair is represented
					 * by the String value of the byte at cc[i+1], which should have a value within the range 0xdc00 to 0xdfff.
					 */

					if (ch >= 0xd800 && ch <= 0xdbff) {
						// A high surrogate followed by a low one is passed to the charset as one
						// pair. A lone surrogate is written alone.
						if ((i + 1) < s.length()) {
							int d = s.charAt(i + 1);
							if (d >= 0xdc00 && d <= 0xdfff) {
								charArrayWriter.write(d);
								i++;
							}
						}
					}
					i++;
				}
				while (i < s.length() && !safeChars.get((ch = s.charAt(i))));

				charArrayWriter.flush();
				String str = new String(charArrayWriter.toCharArray());
				// Each byte becomes "%" plus two uppercase hex digits, e.g. "é" in UTF-8 gives
				// %C3%A9.
				byte[] ba = str.getBytes(enc);
				for (int j = 0; j < ba.length; j++) {
					out.append('%');
					// Masking after the shift drops the sign bits of negative bytes.
					ch = Character.forDigit((ba[j] >> 4) & 0xF, 16);
					// converting to use uppercase letter as part of
					// the hex value if ch is a letter.
					if (Character.isLetter(ch))
						ch -= 0x20;
					out.append((char) ch);
					ch = Character.forDigit(ba[j] & 0xF, 16);
					if (Character.isLetter(ch))
						ch -= 0x20;
					out.append((char) ch);
				}

				charArrayWriter.reset();
				needToChange = true;
			}
		}

		// Returns the input object itself when nothing was encoded.
		return (needToChange ? out.toString() : s);
	}
}
