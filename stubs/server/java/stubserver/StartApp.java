package stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.jalnetor.easyprint.MainActivity;

/**
 * The start command (see README): runs the app under Robolectric against the local stand-in server
 * and prints what the screen shows. With -Daccept=true it accepts the EULA first.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		StubServer server = StubServer.start(Paths.get("stubs/server-data.txt"), 0);
		System.setProperty("stub.server", server.url());
		try {
			Activity screen = show(Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get());
			if (Boolean.getBoolean("accept")) {
				screen.findViewById(com.jalnetor.easyprint.R.id.accept).performClick();
				screen = show(screen);
			}
			print(screen.getWindow().getDecorView());
		} finally {
			server.stop();
		}
	}

	/** Follows the screens that a finishing one starts, as the host would, up to the one shown. */
	private static Activity show(Activity a) throws Exception {
		Intent next;
		while (a.isFinishing() && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null)
			a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		return a;
	}

	private static void print(View v) {
		if (!v.isShown())
			return;
		if (v instanceof WebView && shadowOf((WebView) v).getLastLoadData() != null)
			System.out.println(shadowOf((WebView) v).getLastLoadData().data.replaceAll("<[^>]*>", "").trim());
		else if (v instanceof TextView && ((TextView) v).getText().length() > 0)
			System.out.println(((TextView) v).getText());
		else if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
