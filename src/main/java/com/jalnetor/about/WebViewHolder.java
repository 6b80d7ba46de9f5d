/*
 * Mutable box for the WebView an about screen renders into.
 */
package com.jalnetor.about;

import android.webkit.WebView;

class WebViewHolder {
	WebView webView;
}
