/*
 * Adapts KeywordCallback to AdKeywordsController, forwarding each received keyword set to its
 * applyKeywords.
 */
package com.jalnetor.ads;

import com.jalnetor.ads.keywords.KeywordCallback;
import com.jalnetor.ads.keywords.KeywordSet;

class KeywordListener implements KeywordCallback {

	final AdKeywordsController owner;

	KeywordListener(AdKeywordsController owner) {
		this.owner = owner;
	}

	@Override
	public void accept(KeywordSet keywordSet) {
		owner.applyKeywords(keywordSet);
	}

}
