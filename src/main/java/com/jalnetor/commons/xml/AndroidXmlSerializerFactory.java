/*
 * Builds XmlSerializer instances with Android's Xml.newSerializer, one per call.
 */
package com.jalnetor.commons.xml;

import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

public class AndroidXmlSerializerFactory implements XmlSerializerFactory {
	@Override
	public XmlSerializer createSerializer() {
		return Xml.newSerializer();
	}
}
