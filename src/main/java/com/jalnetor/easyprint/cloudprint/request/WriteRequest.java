package com.jalnetor.easyprint.cloudprint.request;

import com.jalnetor.easyprint.cloudprint.data.DataLoader;

/**
 * Names a DataLoader and whether to write it. toString prints the loader's class name, the flag
 * and the creation time, so provider must not be null.
 */
public class WriteRequest extends TimestampedRequest {

	public DataLoader provider;
	public boolean write;

	public WriteRequest(DataLoader provider, boolean write) {
		this.provider = provider;
		this.write = write;
	}

	@Override
	public String toString() {
		return String.format("%s [write = %b] %s",
				provider.getClass().getName(), write, super.toString());
	}
}
