/*
 * Lets XmlDomUtils obtain an XmlSerializer through Ioc without depending on the platform
 * implementation.
 */
package com.jalnetor.commons.xml;

import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public interface XmlSerializerFactory {
	XmlSerializer createSerializer() throws XmlPullParserException;
}
