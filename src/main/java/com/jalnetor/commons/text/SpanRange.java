/*
 * Records a span object with the start and end offsets it had in its text, so it can be removed
 * and later attached again.
 */
package com.jalnetor.commons.text;

public class SpanRange {
    public Object span;
    public int start;
    public int end;
}
