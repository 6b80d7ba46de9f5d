/*
 * Converts styled text to HTML with Html.toHtml, turning each newline into a <br/> and each
 * blockquote element into a div.
 */
package com.jalnetor.commons.text;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

public class HtmlUtils {

    /**
     * Works on a copy, so the caller's text keeps its newlines. Newlines are swapped for a
     * placeholder before conversion, and the placeholder is swapped for <br/> afterwards, so each
     * newline becomes one <br/>. Null input returns null.
     */
    public static String toHtml(Spannable text) {
        if (text == null)
            return null;
        SpannableStringBuilder s = new SpannableStringBuilder(text);
        replaceNewlines(s);
        String html = Html.toHtml(s);
        html = html.replace(ToHtmlNewline, "<br/>");
        html = fixBlockquotes(html);
        return html;
    }

    private static String fixBlockquotes(String input) {
        // The non-greedy match also drops any attributes on the opening tag.
        input = input.replaceAll("<blockquote.*?>", "<div>");
        input = input.replaceAll("</blockquote>", "</div>");
        return input;
    }

    private static void replaceNewlines(Editable s) {
        int c = s.length();
        // Walks from the end so that inserting the longer placeholder does not shift indices still
        // to be visited. For example, in "a\nb" the newline at index 1 gives "a{{br/}}b".
        for (int i = 0; i < c; i++) {
            int n = c - i - 1;
            char x = s.charAt(n);
            if (x == '\n')
                s.replace(n, n + 1, ToHtmlNewline);
        }
    }

    public static final String ToHtmlNewline = "{{br/}}";
}
