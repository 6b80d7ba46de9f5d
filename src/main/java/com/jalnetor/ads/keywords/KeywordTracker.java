/*
 * Extracts up to 20 keywords each from an action and a body, skipping words found in the loaded
 * language text. Both sets go into a ring buffer, and recentKeywords returns the ring's next set
 * trimmed to the requested size.
 */
package com.jalnetor.ads.keywords;

import com.google.inject.Inject;

public class KeywordTracker {

	private static final int maxKeywords = 20;
	private String language;
	private KeywordRingBuffer recent;

	@Inject
	public KeywordTracker(ResourceText language) {
		this.language = language.getText();

		// Each track call adds two sets, so 3 * 2 = 6 slots hold the last three calls.
		recent = new KeywordRingBuffer(3 * 2);
	}

	public void track(String action, String body) {
		KeywordSet keywordsActionAndBody = extract(action, maxKeywords);
		KeywordSet keywordsBody = extract(body, maxKeywords);

		recent.add(keywordsActionAndBody);
		recent.add(keywordsBody);
	}

	private KeywordSet extract(String text, int maxKeywords) {
		return KeywordExtractor.extractKeywords(text, maxKeywords, language);
	}

	public KeywordSet recentKeywords(int maxKeywords) {
		KeywordSet next = recent.next();

		return KeywordExtractor.limitKeywords(next, maxKeywords);
	}

}
