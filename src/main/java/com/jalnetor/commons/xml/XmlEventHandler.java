/*
 * Base class for pull-parser handlers. parseDocument drives the parser and routes each event to an
 * overridable hook that does nothing by default, and readAttributes collects the current tag's
 * attributes into a map for subclasses.
 */
package com.jalnetor.commons.xml;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class XmlEventHandler {
	public void parseDocument(XmlPullParser _parser) throws IOException, XmlPullParserException {
		int eventType = _parser.getEventType();
		// The loop starts from the parser's current event and exits as soon as next() returns
		// END_DOCUMENT, before that event is dispatched; onEndDocument therefore runs only if the
		// parser was already at END_DOCUMENT on entry.
		do {
			if (eventType == XmlPullParser.START_DOCUMENT) {
				onStartDocument(_parser);
			} else if (eventType == XmlPullParser.END_DOCUMENT) {
				onEndDocument(_parser);
			} else if (eventType == XmlPullParser.START_TAG) {
				onStartTag(_parser);
			} else if (eventType == XmlPullParser.END_TAG) {
				onEndTag(_parser);
			} else if (eventType == XmlPullParser.TEXT) {
				onText(_parser);
			}
			eventType = _parser.next();
		} while (eventType != XmlPullParser.END_DOCUMENT);
	}

	protected void onStartDocument(XmlPullParser _parser) {
	}

	protected void onEndDocument(XmlPullParser _parser) {
	}

	protected void onStartTag(XmlPullParser _parser) {
	}

	protected void onEndTag(XmlPullParser _parser) {
	}

	protected void onText(XmlPullParser _parser) {
	}

	protected HashMap<String, String> readAttributes(XmlPullParser parser) {
		HashMap<String, String> result = new HashMap<String, String>();
		int n = parser.getAttributeCount();
		for (int i = 0; i < n; i++) {
			// Keys are attribute names exactly as the parser reports them; a repeated name keeps
			// its last value.
			result.put(parser.getAttributeName(i), parser.getAttributeValue(i));
		}
		return result;
	}
}
