/*
 * The parser keeps the name of the most recent start tag and adds text events that arrive while
 * that name is postalcode, in document order.
 */
package com.jalnetor.zip.locator;

import java.util.ArrayList;

import com.jalnetor.commons.xml.XmlEventHandler;

import org.xmlpull.v1.XmlPullParser;

/**
 * Collects the text of every postalcode element of a geonames response.
 */
public class PostalCodeParser extends XmlEventHandler {
	private ArrayList<String> postalCodes = new ArrayList<String>();
	private String currentTag;

	@Override
	protected void onStartTag(XmlPullParser parser) {
		currentTag = parser.getName();
	}

	@Override
	protected void onText(XmlPullParser parser) {
		String text = parser.getText();
		// The literal goes first because currentTag is null until the first start tag.
		if ("postalcode".equals(currentTag))
			postalCodes.add(text);
	}

	/**
	 * Returns the live list rather than a copy.
	 */
	public ArrayList<String> getPostalCodes() {
		return postalCodes;
	}
}
