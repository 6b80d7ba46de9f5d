package com.adwhirl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the AdWhirl SDK's banner layout. It fetches no configuration and no ad: it shows a
 * plain placeholder text until a network adapter pushes a view. Once the app sets its interface,
 * the one network configured here is called on the handler: the custom event method named by the
 * setting stub.adwhirl.event (system property), or adWhirlGeneric() without it.
 */
public class AdWhirlLayout extends FrameLayout {

	public interface AdWhirlInterface {
		void adWhirlGeneric();
	}

	public final AdWhirlManager adWhirlManager = new AdWhirlManager();
	public final Handler handler = new Handler(Looper.getMainLooper());
	AdWhirlInterface adWhirlInterface;

	public AdWhirlLayout(Activity context, String key) {
		super(context);
		showPlaceholder();
	}

	public void setAdWhirlInterface(AdWhirlInterface i) {
		adWhirlInterface = i;
		handler.post(new Runnable() {
			@Override
			public void run() {
				String event = System.getProperty("stub.adwhirl.event");
				// A custom event is called by its method name on the interface; a missing one rolls over.
				try {
					if (event == null)
						adWhirlInterface.adWhirlGeneric();
					else
						adWhirlInterface.getClass().getMethod(event).invoke(adWhirlInterface);
				} catch (ReflectiveOperationException e) {
					rollover();
				}
			}
		});
	}

	/** Replaces the shown view. */
	public void pushSubView(ViewGroup view) {
		showView(view);
	}

	/** No other network is configured, so the placeholder comes back. */
	public void rollover() {
		showPlaceholder();
	}

	/** Nothing is fetched, so there is nothing to rotate to. */
	public void rotateThreadedDelayed() {
	}

	private void showPlaceholder() {
		TextView placeholder = new TextView(getContext());
		placeholder.setText("Ad");
		showView(placeholder);
	}

	void showView(View view) {
		removeAllViews();
		addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public static class ViewAdRunnable implements Runnable {
		private final AdWhirlLayout layout;
		private final View view;

		public ViewAdRunnable(AdWhirlLayout layout, View view) {
			this.layout = layout;
			this.view = view;
		}

		@Override
		public void run() {
			layout.showView(view);
		}
	}
}
