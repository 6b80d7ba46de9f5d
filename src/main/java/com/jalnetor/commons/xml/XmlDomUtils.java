/*
 * Creates empty DOM documents and turns a DOM tree into XML text or bytes. documentToString gets a
 * serializer from the XmlSerializerFactory that Ioc resolves, writes a UTF-8 declaration, then
 * walks the root element recursively through writeNode and writeChildren. documentToStream wraps
 * the same text in a byte stream. The factory is looked up once and kept in a static field, so Ioc
 * must be configured before the first serialization.
 */
package com.jalnetor.commons.xml;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import com.jalnetor.commons.ioc.Ioc;

public class XmlDomUtils {
	/**
	 * Filled by newSerializer on first use and reused for every later call.
	 */
	private static XmlSerializerFactory serializerFactory;

	public static Document newDocument() throws FactoryConfigurationError, ParserConfigurationException {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		final DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.newDocument();
	}

	/**
	 * Same as newDocument, but the builder is namespace-aware; writeNode passes each node's
	 * getNamespaceURI to the serializer, so namespaces only reach the output from documents built
	 * this way.
	 */
	public static Document newNamespaceAwareDocument() throws FactoryConfigurationError, ParserConfigurationException {
		final DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		factory.setNamespaceAware(true);
		final DocumentBuilder builder = factory.newDocumentBuilder();
		return builder.newDocument();
	}

	/**
	 * Public entry point; the returned stream already holds the whole serialized document.
	 */
	public static ByteArrayOutputStream documentToStream(Document _document) throws IllegalArgumentException, IllegalStateException,
			IOException {
		return documentToBytes(_document);
	}

	private static ByteArrayOutputStream documentToBytes(Document _document) throws IllegalArgumentException, IllegalStateException,
			IOException {
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// The text is encoded with String.getBytes(), which uses the platform default charset.
		baos.write(documentToString(_document).getBytes());
		return baos;
	}

	public static String documentToString(Document _document) throws IllegalArgumentException, IllegalStateException, IOException {
		XmlSerializer serializer = null;
		try {
			serializer = newSerializer();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		}
		final StringWriter writer = new StringWriter();
		serializer.setOutput(writer);
		// Writes the XML declaration with encoding UTF-8 and standalone set to yes.
		serializer.startDocument("UTF-8", true);
		// Only the root element is walked, so comments or processing instructions outside it are
		// not written.
		writeNode(serializer, _document.getDocumentElement());
		serializer.endDocument();
		return writer.toString();
	}

	private static void writeChildren(XmlSerializer serializer, Element node) throws IllegalArgumentException, IllegalStateException,
			IOException {
		final NodeList nodes = node.getChildNodes();
		// Children are written in DOM order, each through writeNode, which recurses back here for
		// nested elements.
		for (int i = 0; i < nodes.getLength(); i++)
			writeNode(serializer, nodes.item(i));
	}

	private static void writeNode(XmlSerializer serializer, Node node) throws IllegalArgumentException, IllegalStateException, IOException {
		// Only element, attribute, CDATA and text nodes are written; comments, processing
		// instructions and entity references fall through every branch and are dropped.
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			// XmlSerializer accepts attributes only between startTag and the first content, so
			// writeChildren must come after the attribute loop.
			serializer.startTag(node.getNamespaceURI(), node.getNodeName());
			// Attributes are not child nodes, so they are written here, right after the start tag.
			NamedNodeMap attributes = node.getAttributes();
			for (int i = 0; i < attributes.getLength(); i++)
				writeNode(serializer, attributes.item(i));
			writeChildren(serializer, (Element) node);
			serializer.endTag(node.getNamespaceURI(), node.getNodeName());
		} else if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			serializer.attribute(node.getNamespaceURI(), node.getNodeName(), node.getNodeValue());
		} else if (node.getNodeType() == Node.CDATA_SECTION_NODE) {
			serializer.cdsect(node.getNodeValue());
		} else if (node.getNodeType() == Node.TEXT_NODE) {
			serializer.text(node.getNodeValue());
		}
	}

	/**
	 * Throws only if the factory's createSerializer does; the first call fixes which factory all
	 * later calls use.
	 */
	private static XmlSerializer newSerializer() throws XmlPullParserException {
		if (serializerFactory == null)
			serializerFactory = Ioc.getInstance(XmlSerializerFactory.class);
		return serializerFactory.createSerializer();
	}

	public static void appendText(Document xml, Element xe, String text) {
		// A null text becomes an empty string, so the element still receives a text child;
		// appendText(doc, e, null) adds an empty text node.
		xe.appendChild(xml.createTextNode(text == null ? "" : text));
	}
}
