/*
 * Receives keyword sets, as KeywordListener does for ad targeting.
 */
package com.jalnetor.ads.keywords;

public interface KeywordCallback {

	void accept(KeywordSet keywordSet);

}
