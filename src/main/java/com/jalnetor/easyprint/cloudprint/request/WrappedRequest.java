package com.jalnetor.easyprint.cloudprint.request;

import com.jalnetor.easyprint.cloudprint.state.CloudState;

/**
 * Wraps one CloudState job. toString prints the job followed by the inherited creation time in
 * parentheses.
 */
public class WrappedRequest extends TimestampedRequest {

	public CloudState job;

	public WrappedRequest(CloudState job) {
		this.job = job;
	}

	@Override
	public String toString() {
		return String.format("%s %s", job, super.toString());
	}
}
