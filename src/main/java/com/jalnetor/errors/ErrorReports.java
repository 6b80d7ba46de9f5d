package com.jalnetor.errors;

/**
 * Texts of an error report: the message shown on screen and the full report sent or copied.
 */
public class ErrorReports {

	/**
	 * The error, then the details, domain and protocol that are set.
	 */
	public static String formatMessage(ErrorReport r) {
		StringBuilder sb = new StringBuilder(r.error);
		appendLine(sb, "Details", r.details);
		appendLine(sb, "Domain", r.domain);
		appendLine(sb, "Protocol", r.protocol);
		return sb.toString();
	}

	/**
	 * The app and device lines, a blank line, then the message.
	 */
	public static String formatReport(ErrorReport r) {
		StringBuilder sb = new StringBuilder("Package: " + r.packageName);
		appendLine(sb, "Version", r.version);
		appendLine(sb, "uuid", r.uuid);
		appendLine(sb, "Locale", r.locale);
		appendLine(sb, "Android", r.release + " (" + r.incremental + "), SDK " + r.sdk);
		appendLine(sb, "Device", r.brand + " " + r.model + ", board " + r.board);
		return sb.append("\n\n").append(formatMessage(r)).toString();
	}

	private static void appendLine(StringBuilder sb, String name, String value) {
		if (value != null)
			sb.append('\n').append(name).append(": ").append(value);
	}
}
