/*
 * Small checks of ValueConverter, IoUtils, FileUtils and XmlDomUtils, each on an edge of its
 * input.
 */
package com.jalnetor.commons.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.jalnetor.AppTest;
import com.jalnetor.commons.xml.XmlDomUtils;

import java.io.ByteArrayInputStream;
import java.io.SequenceInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class UtilsTest extends AppTest {

	@Test
	public void listWithEmptyItemsComesBackWhole() {
		List<String> list = Arrays.asList("", "a", "");
		// Empty items at both ends must survive the round trip, so all three items come back.
		assertEquals(list, ValueConverter.stringToList(ValueConverter.listToString(list)));
	}

	/** A stream that hands out its bytes in parts still fills the array. */
	@Test
	public void bytesAreReadPastAShortRead() throws Exception {
		// SequenceInputStream reads from only its current part per call, so the first read yields
		// just "ab". readBytes must read again to fill all 4 bytes.
		SequenceInputStream in = new SequenceInputStream(new ByteArrayInputStream("ab".getBytes()),
				new ByteArrayInputStream("cd".getBytes()));
		assertEquals("abcd", new String(IoUtils.readBytes(in, 4)));
	}

	/** A path without a scheme is a file path: its type comes from the extension. */
	@Test
	public void pathWithoutSchemeTakesTheExtensionType() {
		// The txt mapping is put into the platform table so the extension lookup has an answer.
		shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
		assertEquals("text/plain", FileUtils.getMimeType(Uri.parse("docs/notes.txt")));
	}

	@Test
	public void attributesAreWritten() throws Exception {
		Document doc = XmlDomUtils.newDocument();
		Element root = doc.createElement("printer");
		root.setAttribute("id", "p7");
		doc.appendChild(root);
		XmlDomUtils.appendText(doc, root, "Office");
		// endsWith leaves room for an XML declaration written before the element.
		assertTrue(XmlDomUtils.documentToString(doc).endsWith("<printer id=\"p7\">Office</printer>"));
	}
}
