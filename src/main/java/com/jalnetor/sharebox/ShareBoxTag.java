/*
 * Supplies the fixed tag name "sharebox" to TagBase.
 */
package com.jalnetor.sharebox;

import com.jalnetor.commons.tags.TagBase;

public class ShareBoxTag extends TagBase {

	@Override
	protected String getTag() {
		return "sharebox";
	}

}
