// Stand-in for the billing helper's result of one billing call.
package com.dalsalix.fastracing.util;

public class IabResult {
	private final boolean success;

	/**
	 * Takes a bare success flag, while the sample's IabResult takes a response code and message.
	 */
	IabResult(boolean success) {
		this.success = success;
	}

	public boolean isSuccess() {
		return success;
	}

	public boolean isFailure() {
		return !success;
	}
}
