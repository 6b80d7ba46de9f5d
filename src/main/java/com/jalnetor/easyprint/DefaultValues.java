/*
 * INITIAL_STATE is the value MainActivity checks with VersionMatcher and passes to EulaActivity.
 */
package com.jalnetor.easyprint;

public class DefaultValues {
	public static final int INITIAL_STATE = 1;

}
