/*
 * Span helpers for Spannable text. extractFormatted records the spans of the chosen types with
 * their offsets, detaches them, and reads plain text and HTML. It then reattaches them in a
 * finally block, so they return even if conversion throws. Other helpers find the one span of a
 * type and wrap text in a bold span.
 */
package com.jalnetor.commons.text;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import java.util.ArrayList;
import java.util.List;

public class SpanUtils {

    /**
     * Spans of the listed types are left out of the HTML output; with no types given, nothing is
     * removed. The input is modified during the call and restored before returning.
     */
    public static FormattedText extractFormatted(Spannable input, Class<?>... spanTypes) {
        ArrayList<SpanRange> sa = collectSpans(input, spanTypes);
        try {
            removeSpans(input, sa);
            FormattedText m = new FormattedText();
            m.text = input.toString();
            m.html = HtmlUtils.toHtml(input);
            return m;
        } finally {
            // Spans are put back at their recorded offsets with SPAN_EXCLUSIVE_EXCLUSIVE, whatever
            // flags they had before.
            restoreSpans(input, sa);
        }
    }

    private static void removeSpans(Spannable s, List<SpanRange> sa) {
        for (SpanRange range : sa)
            s.removeSpan(range.span);
    }

    /*
     * Put spans back into their places.
     */
    private static void restoreSpans(Spannable s, List<SpanRange> sa) {
        for (SpanRange range : sa)
            s.setSpan(range.span, range.start, range.end, spanFlags);
    }

    /*
     * Collect spans and their corresponding offsets.
     */
    private static ArrayList<SpanRange> collectSpans(Spannable s, Class<?>... spanTypes) {
        ArrayList<SpanRange> sa = new ArrayList<SpanRange>();
        // A span that matches several listed types is collected once for each type.
        for (Class<?> spanType : spanTypes)
            addSpans(s, sa, spanType);
        return sa;
    }

    private static void addSpans(Spannable text, List<SpanRange> sa, Class<?> classType) {
        // Covers the whole text; getSpans returns spans of the given class or its subclasses.
        Object[] spans = text.getSpans(0, text.length(), classType);
        for (Object span : spans)
            sa.add(toRange(text, span));
    }

    private static SpanRange toRange(Spannable text, Object span) {
        SpanRange m = new SpanRange();
        m.span = span;
        m.start = text.getSpanStart(span);
        m.end = text.getSpanEnd(span);
        return m;
    }

    /*
     * Find single span. Returns null if none is found. Multiple found spans
     * cause a RuntimeException.
     */
    public static SpanRange getSingleSpan(Spannable s, Class<?> classType) {
        Object[] spans = s.getSpans(0, s.length(), classType);
        if (spans.length == 0)
            return null;
        // Two or more spans of the type throw, so callers may have at most one.
        if (spans.length > 1)
            throw new RuntimeException("More spans than expected.");

        return toRange(s, spans[0]);
    }

    protected static final int spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;

    public static SpannableString boldText(CharSequence text) {
        // Null gives an empty SpannableString. Otherwise the bold span covers the whole text;
        // "abc", for example, gets a span from 0 to 3.
        if (text == null)
            return new SpannableString("");
        StyleSpan sb = new StyleSpan(Typeface.BOLD);
        SpannableString result = new SpannableString(text);
        result.setSpan(sb, 0, text.length(), spanFlags);
        return result;
    }

}
