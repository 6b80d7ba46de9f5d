/*
 * A String HashSet, so duplicate keywords collapse and order is unspecified.
 */
package com.jalnetor.ads.keywords;

import java.util.HashSet;

public class KeywordSet extends HashSet<String> {

	private static final long serialVersionUID = 1L;
}
