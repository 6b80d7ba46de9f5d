/*
 * Records the creation time in epoch milliseconds when the object is built; toString shows it in
 * parentheses.
 */
package com.jalnetor.easyprint.cloudprint.request;

import java.util.Date;

public abstract class TimestampedRequest {

	public final long createdAt = new Date().getTime();

	@Override
	public String toString() {
		return String.format("(%s)", createdAt);
	}
}
