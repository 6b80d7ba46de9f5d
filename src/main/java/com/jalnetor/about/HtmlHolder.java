/*
 * Mutable box for the HTML text an about screen loaded.
 */
package com.jalnetor.about;

class HtmlHolder {
	String html;
}
