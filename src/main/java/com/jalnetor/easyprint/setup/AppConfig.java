/*
 * Sets the ad network identifiers on AdConfig, enables ads, and sets AdConfig.configured to false.
 */
package com.jalnetor.easyprint.setup;

import com.jalnetor.ads.AdConfig;

public class AppConfig {

	public static void configure() {
		setApiKey();
		setClientId();
		AdConfig.enabled = true;
		AdConfig.configured = false;
	}

	private static void setApiKey() {
		String key = "YOUR_AD_API_KEY";
		AdConfig.adWhirl.key = key;
	}

	private static void setClientId() {
		String w = "YOUR_AD_SITE_ID";
		AdConfig.millennial.apid = w;
	}
}
