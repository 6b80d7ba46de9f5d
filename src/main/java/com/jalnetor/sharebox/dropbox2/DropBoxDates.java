/*
 * Parses the date text held in an f into a Date, logging the raw text first.
 */
package com.jalnetor.sharebox.dropbox2;

import com.a.a.f;
import com.jalnetor.commons.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DropBoxDates {

	/**
	 * The English locale keeps day and month names fixed whatever the device language, so text
	 * like Sat, 21 Aug 2010 22:31:20 +0000 parses; one instance serves every call.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);

	public static final Date parseDate(f info) throws ParseException {
		Logger.log(info.e, "Dev");
		return DATE_FORMAT.parse(info.e);
	}
}
