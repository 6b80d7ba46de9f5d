/*
 * Started through show, which packs a title and three raw resource ids into the intent extras;
 * onCreate wires the three buttons to this activity and loads the about page into the WebView.
 * Clicks are routed by view id in onClick. showPage rereads the intent on each call, so the EULA
 * replaces the about page in the same WebView, while release notes open in a separate activity.
 */
package com.jalnetor.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;

import com.jalnetor.ExtraKeys;
import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.util.ContextUtils;
import com.jalnetor.commons.util.ResourceUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.errors.activity.ErrorActivity;

/**
 * Shows the about page from a raw HTML resource. Its buttons open the release notes, show the EULA
 * page in place, and close the screen.
 */
public class AboutActivity extends MyActivity implements OnClickListener {
	private ResIdHolder resIdHolder = new ResIdHolder();
	private WebViewHolder webViewHolder = new WebViewHolder();
	private HtmlHolder htmlHolder = new HtmlHolder();

	public static void show(Context context, String title, int aboutResId, int releaseNotesResId, int eulaResId,
			int mode) {
		Intent intent = new Intent(context, AboutActivity.class);
		intent.putExtra(ExtraKeys.titleKey, title);
		intent.putExtra(ExtraKeys.resIdKey, aboutResId);
		intent.putExtra(ExtraKeys.releaseNotesResIdKey, releaseNotesResId);
		intent.putExtra(ExtraKeys.eulaResIdKey, eulaResId);
		// ContextUtils adds the new-task flag when the context is not an Activity, so callers may
		// pass the application context.
		ContextUtils.startActivity(context, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.about);
			setTitle(getIntent().getStringExtra(ExtraKeys.titleKey));
			findViewById(R.id.release_notes_button).setOnClickListener(this);
			findViewById(R.id.eula_button).setOnClickListener(this);
			findViewById(R.id.next_button).setOnClickListener(this);
			// Must be set before showPage, which dereferences it.
			webViewHolder.webView = (WebView) findViewById(R.id.web_view);
			showPage(ExtraKeys.resIdKey);
		} catch (Exception e) {
			// Any exception thrown while building the screen goes to the error screen instead of
			// crashing.
			ErrorActivity.startForException(this, e);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Any other click, including next_button, closes the screen.
		if (id == R.id.release_notes_button)
			ReleaseNotesActivity.start(this, getIntent().getIntExtra(ExtraKeys.releaseNotesResIdKey, -1));
		else if (id == R.id.eula_button)
			showPage(ExtraKeys.eulaResIdKey);
		else
			finish();
	}

	/**
	 * Loads the raw HTML whose id the intent holds under the given key.
	 */
	private void showPage(String resIdKey) {
		// A missing extra yields -1, which is passed to readRawResource unchecked.
		resIdHolder.resId = getIntent().getIntExtra(resIdKey, -1);
		htmlHolder.html = ResourceUtils.readRawResource(this, resIdHolder.resId);
		webViewHolder.webView.loadData(htmlHolder.html, "text/html", "utf-8");
	}
}
