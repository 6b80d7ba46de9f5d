/*
 * Shows help by reading the raw help resource as an HTML string and loading it into the WebView
 * from the help layout. Any exception on that path opens the error screen instead.
 */
package com.jalnetor.easyprint.help;

import android.os.Bundle;
import android.webkit.WebView;

import com.jalnetor.easyprint.Activities.ActivityWithMenu;
import com.jalnetor.commons.util.ResourceUtils;
import com.jalnetor.easyprint.R;
import com.jalnetor.errors.activity.ErrorActivity;

public class HelpActivity extends ActivityWithMenu {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookup below, or findViewById finds no help_webview.
        setContentView(R.layout.help_view);
        // Load content.
        try {
            WebView webView = (WebView) findViewById(R.id.help_webview);
            String helpHtml = getHelpHtml();            // Load help as HTML source.
            // loadData takes the HTML itself, not a URL, and is told the bytes are UTF-8.
            webView.loadData(helpHtml, "text/html", "utf-8");
        }
        catch (Exception e) {
            ErrorActivity.startForException(this, e);
        }
    }

    private String getHelpHtml() {
        return ResourceUtils.readRawResource(this, R.raw.help);
    }
}
