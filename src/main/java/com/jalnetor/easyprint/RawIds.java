/*
 * Three int constants, 2131034112 through 2131034114, one per name.
 */
package com.jalnetor.easyprint;

public final class RawIds {
	public static final int about=2131034112;
	public static final int eula=2131034113;
	public static final int release_notes=2131034114;
}
