/*
 * Two tests of listeners reached through the Dispatcher. Storage and time broadcasts sent to the
 * application must arrive as StateListener and TimeChangedListener calls. KeywordTracker must hand
 * out recent keywords that AdKeywordsController passes into AdWhirlTargeting. The send helper
 * idles the main looper after each broadcast, so the receivers have run before the next step.
 */
package com.jalnetor.commons;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.adwhirl.AdWhirlTargeting;
import com.jalnetor.AppTest;
import com.jalnetor.ads.AdKeywordsController;
import com.jalnetor.ads.keywords.KeywordCallback;
import com.jalnetor.ads.keywords.KeywordSet;
import com.jalnetor.ads.keywords.KeywordTracker;
import com.jalnetor.commons.dispatch.Dispatcher;
import com.jalnetor.commons.ioc.Ioc;
import com.jalnetor.commons.sdcard.StateListener;
import com.jalnetor.commons.sdcard.StorageMonitor;
import com.jalnetor.commons.time.SystemTimeMonitor;
import com.jalnetor.commons.time.TimeChangedListener;

public class MonitorsAndKeywordsTest extends AppTest {

	private static void send(Intent intent) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void cardAndTimeBroadcastsReachTheListeners() {
		List<String> heard = new ArrayList<>();
		Dispatcher dispatcher = Ioc.getInstance(Dispatcher.class);
		// Both listeners are registered with the test object as owner; the cast picks which
		// listener interface each lambda implements.
		dispatcher.register(this, (StateListener) () -> heard.add("card"));
		dispatcher.register(this, (TimeChangedListener) () -> heard.add("time"));
		// StorageMonitor needs only its constructor, while SystemTimeMonitor must be told to start
		// listening on the application.
		new StorageMonitor();
		new SystemTimeMonitor().startListening(RuntimeEnvironment.getApplication());

		Uri card = Uri.fromFile(Environment.getExternalStorageDirectory());
		send(new Intent(Intent.ACTION_MEDIA_MOUNTED, card));
		// The same state again is no change.
		send(new Intent(Intent.ACTION_MEDIA_MOUNTED, card));
		// A read-only mount differs from the plain mount before it, so it counts as a second
		// change.
		send(new Intent(Intent.ACTION_MEDIA_MOUNTED, card).putExtra("read-only", true));
		send(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		// The repeated plain mount added nothing: two card changes, then the time zone change.
		assertEquals(List.of("card", "card", "time"), heard);
	}

	@Test
	public void trackerHandsOutRecentKeywordsThatReachTheAdTargeting() {
		KeywordTracker tracker = Ioc.getInstance(KeywordTracker.class);
		tracker.track("alpha", "beta");
		tracker.track("gamma", "delta");
		tracker.track("epsilon", "zeta");
		tracker.track("print invoice", "quarterly 2012 budget");
		// Three calls fit: the fourth replaced the first, and digit-led words are dropped.
		assertEquals(Set.of("print", "invoice"), tracker.recentKeywords(5));
		// The next call hands out the other text of the same pair, again without the digit-led
		// word.
		assertEquals(Set.of("quarterly", "budget"), tracker.recentKeywords(5));
		// The count argument caps the size of the set, here at one word.
		assertEquals(1, tracker.recentKeywords(1).size());
		// A text that holds a password is never handed out.
		tracker.track("Password reset", "2nd notice");
		// Repeated calls go over the stored texts, so any of them could surface reset if it were
		// handed out.
		for (int i = 0; i < 6; i++)
			assertFalse(tracker.recentKeywords(5).contains("reset"));

		// Only the controller is created here, so it must be what passes the broadcast set on to
		// AdWhirlTargeting.
		new AdKeywordsController();
		KeywordSet keywords = tracker.recentKeywords(5);
		Ioc.getInstance(Dispatcher.class).broadcast(KeywordCallback.class).accept(keywords);
		// assertSame requires the very set object to reach the targeting, not an equal copy.
		assertSame(keywords, AdWhirlTargeting.getKeywordSet());
	}
}
