/*
 * Holds the AdWhirl key passed to each banner layout.
 */
package com.jalnetor.ads;

public class AdWhirlSettings {

	public String key;

}
