/*
 * Shows an HTML raw resource in a WebView. start packs the raw resource id into the "ResId" intent
 * extra, and onCreate reads it back, records the current version as seen, then reads the resource
 * and loads it. Exceptions inside onCreate's try block open the error screen instead.
 */
package com.jalnetor.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.util.ContextUtils;
import com.jalnetor.commons.util.ResourceUtils;
import com.jalnetor.commons.util.ThemeUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.errors.CrashReporter;
import com.jalnetor.errors.activity.ErrorActivity;

public class ReleaseNotesActivity extends MyActivity {
	private ResIdHolder resIdHolder = new ResIdHolder();
	private WebViewHolder webViewHolder = new WebViewHolder();
	private HtmlHolder htmlHolder = new HtmlHolder();

	public static void start(Context context, int rawId) {
		Intent intent = new Intent(context, ReleaseNotesActivity.class);
		intent.putExtra("ResId", rawId);
		ContextUtils.startActivity(context, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs outside the try block, so a failure here is not routed to ErrorActivity.
		CrashReporter.sendSavedCrashReport(this);
		try {
			ThemeUtils.applyLightTheme(this);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.release_notes);
			loadResId();
			// Saved before the HTML is read, so the version counts as seen even if loading fails.
			ReleaseNotesPrefs.saveCurrentVersion();

			webViewHolder.webView = (WebView) findViewById(R.id.web_view);
			htmlHolder.html = ResourceUtils.readRawResource(this, resIdHolder.resId);
			// The resource text is passed inline with an explicit text/html type and UTF-8
			// encoding.
			webViewHolder.webView.loadData(htmlHolder.html, "text/html", "utf-8");
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	private void loadResId() {
		Intent intent = getIntent();
		// When the extra is absent, resId becomes -1 and is passed unchanged to readRawResource.
		resIdHolder.resId = intent.getIntExtra("ResId", -1);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
