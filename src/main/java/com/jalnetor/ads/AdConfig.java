/*
 * Static ad settings shared process-wide: network keys plus configured and enabled flags.
 */
package com.jalnetor.ads;

public class AdConfig {

	public static AdWhirlSettings adWhirl = new AdWhirlSettings();
	public static MillennialSettings millennial = new MillennialSettings();

	public static boolean configured;
	public static boolean enabled;

}
