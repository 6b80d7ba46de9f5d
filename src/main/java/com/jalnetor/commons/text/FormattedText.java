package com.jalnetor.commons.text;

/**
 * Formatted text with two forms - plain text and html.
 */
public class FormattedText {
    /**
     * Both forms come from the same text with the same spans removed.
     */
    public String text;
    public String html;
}
