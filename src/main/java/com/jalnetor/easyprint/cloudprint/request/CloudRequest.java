/*
 * Holds a request as an int mode and a data object of any type. toString shows "StorageWrite" for
 * mode 0 and the raw number for any other mode, followed by the creation time.
 */
package com.jalnetor.easyprint.cloudprint.request;

public class CloudRequest extends TimestampedRequest {

	public static final int MODE_STORAGE_WRITE = 0;

	public int mode;
	public Object data;

	public CloudRequest(int mode, Object data) {
		this.mode = mode;
		this.data = data;
	}

	@Override
	public String toString() {
		return String.format("Mode: %s. Data: %s %s",
				describeMode(), data, super.toString());
	}

	private String describeMode() {
		switch (mode) {
		case MODE_STORAGE_WRITE:
			return "StorageWrite";
		}
		return String.valueOf(mode);
	}
}
