/*
 * Fixed-size ring of keyword sets: add overwrites slots in turn, wrapping at capacity. next
 * restarts at slot 0 on reaching the end or an empty slot, and returns a shared empty set while
 * slot 0 is empty.
 */
package com.jalnetor.ads.keywords;

public class KeywordRingBuffer {

	private static final KeywordSet emptyKeywords = new KeywordSet();
	private KeywordSet[] buffer;
	private int writeIndex = 0;
	private int readIndex = 0;

	public KeywordRingBuffer(int capacity) {
		buffer = new KeywordSet[capacity];
	}

	public void add(KeywordSet keywords) {
		buffer[writeIndex++] = keywords;
		if (writeIndex >= buffer.length)
			writeIndex = 0;
	}

	public KeywordSet next() {
		if (readIndex >= buffer.length || buffer[readIndex] == null)
			readIndex = 0;
		return buffer[readIndex] == null ? emptyKeywords : buffer[readIndex++];
	}

}
