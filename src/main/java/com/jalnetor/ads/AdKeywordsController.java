/*
 * At construction, registers a KeywordListener with the Dispatcher taken from Ioc, together with
 * its own ListenerSet. Each keyword set that listener receives then becomes the AdWhirl targeting
 * keyword set.
 */
package com.jalnetor.ads;

import com.adwhirl.AdWhirlTargeting;
import com.common.events.ListenerSet;
import com.jalnetor.ads.keywords.KeywordSet;
import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;

public class AdKeywordsController {

	private ListenerSet eventBus = new ListenerSet();
	private Dispatcher keywordRegistry;

	public AdKeywordsController() {
		keywordRegistry = Ioc.getInstance(Dispatcher.class);
		subscribe();
	}

	private void subscribe() {
		keywordRegistry.register(eventBus, new KeywordListener(this));
	}

	protected void applyKeywords(KeywordSet keywordSet) {
		AdWhirlTargeting.setKeywordSet(keywordSet);
	}

}
