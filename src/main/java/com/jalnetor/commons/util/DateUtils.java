/*
 * Date helpers; millisBetween is negative when later is actually earlier.
 */
package com.jalnetor.commons.util;

import java.util.Date;

public class DateUtils {

	public static Date now() {
		return new Date();
	}

	public static long millisBetween(Date later, Date earlier) {
		return later.getTime() - earlier.getTime();
	}
}
