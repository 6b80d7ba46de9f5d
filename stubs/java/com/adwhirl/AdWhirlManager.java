package com.adwhirl;

/**
 * Stand-in for the AdWhirl SDK's network rotation; with no networks fetched there is nothing to
 * reset.
 */
public class AdWhirlManager {

	public void resetRollover() {
	}
}
