/*
 * Formats dates as day-month-year, as time of day, or as both, using fixed patterns. currentDate
 * records today's formatted date so that formatSmart can later shorten timestamps from that same
 * day to the time alone.
 */
package com.jalnetor.easyprint.cloudprint.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateFormats {

	private final static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("dd MMM yyyy h:mm a");
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy");
	private final static SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm a");

	/**
	 * Stays null until currentDate is first called; until then formatSmart always prints the full
	 * date and time.
	 */
	private static String lastDate;

	public static final Date currentDate() {
		Date date = new Date();
		lastDate = formatDate(date);
		return date;
	}

	public static final String formatCalendar(Calendar cal) {
		return cal == null ? null : formatDateTime(cal.getTime());
	}

	/**
	 * With onlyTime false, the result is always the date and time.
	 */
	public static final String formatSmart(Date date, boolean onlyTime) {
		return date == null ? null : onlyTime && formatDate(date).equals(lastDate) ? formatTime(date)
				: formatDateTime(date);
	}

	public static final String formatDateTime(Date date) {
		return date == null ? null : dateTimeFormat.format(date);
	}

	public static final String formatDate(Date date) {
		return date == null ? null : dateFormat.format(date);
	}

	public static final String formatTime(Date date) {
		return date == null ? null : timeFormat.format(date);
	}

}
