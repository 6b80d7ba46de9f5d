/*
 * Started through start, which stores the EULA raw id and its version in the intent. onCreate
 * reads both, attaches listener objects to the accept and decline buttons, and loads the HTML into
 * the WebView. Those listeners call back into the package-private accept and decline methods, so
 * accept relies on version having been read in onCreate.
 */
package com.jalnetor.about;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.jalnetor.ExtraKeys;
import com.jalnetor.activity.MyActivity;
import com.jalnetor.commons.util.ContextUtils;
import com.jalnetor.commons.util.ResourceUtils;
import com.jalnetor.easyprint.MainActivity;
import com.jalnetor.easyprint.R;
import com.jalnetor.errors.activity.ErrorActivity;
import com.jalnetor.settings.AppSettings;

/**
 * Shows the EULA from a raw HTML resource. Accept stores its version and opens the main screen
 * again; decline only closes this screen.
 */
public class EulaActivity extends MyActivity {
	private ResIdHolder resIdHolder = new ResIdHolder();
	private WebViewHolder webViewHolder = new WebViewHolder();
	private HtmlHolder htmlHolder = new HtmlHolder();
	private int version;

	public static void start(Context context, int rawId, int version) {
		Intent intent = new Intent(context, EulaActivity.class);
		intent.putExtra(ExtraKeys.eulaResIdKey, rawId);
		intent.putExtra(ExtraKeys.eulaVersionKey, version);
		ContextUtils.startActivity(context, intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.eula);
			setTitle(R.string.end_user_license_agreement);
			resIdHolder.resId = getIntent().getIntExtra(ExtraKeys.eulaResIdKey, -1);
			// Kept in a field because accept runs later; a missing extra gives -1, which accept
			// would store as the accepted version.
			version = getIntent().getIntExtra(ExtraKeys.eulaVersionKey, -1);
			findViewById(R.id.accept).setOnClickListener(new EulaAcceptListener(this));
			findViewById(R.id.decline).setOnClickListener(new EulaDeclineListener(this));
			webViewHolder.webView = (WebView) findViewById(R.id.eula);
			htmlHolder.html = ResourceUtils.readRawResource(this, resIdHolder.resId);
			webViewHolder.webView.loadData(htmlHolder.html, "text/html", "utf-8");
		} catch (Exception e) {
			ErrorActivity.startForException(this, e);
		}
	}

	void accept() {
		AppSettings.getInstance().setAcceptedEulaVersion(version);
		// The main screen is started before finish, so the app continues there once the EULA is
		// accepted.
		startActivity(new Intent(Intent.ACTION_MAIN).setClass(this, MainActivity.class));
		finish();
	}

	void decline() {
		finish();
	}
}
