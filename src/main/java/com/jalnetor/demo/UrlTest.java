/*
 * Calls Native.getUrl with the app context for a range of first-argument values and mixes of null
 * and non-null strings, logging each result in quotes under the EasyPrint tag.
 */
package com.jalnetor.demo;

import com.jalnetor.commons.log.Logger;
import com.jalnetor.easyprint.EasyPrintApp;
import com.jalnetor.easyprint.Native;

public class UrlTest {
    public void runUrlTests() {
        StringBuilder url = Native.getUrl(EasyPrintApp.appContext, 0, "user", "pass");
        logUrl(url);
        url = Native.getUrl(EasyPrintApp.appContext, 10, "user", "pass");
        logUrl(url);
        url = Native.getUrl(EasyPrintApp.appContext, 1, null, "regreg");
        logUrl(url);
        url = Native.getUrl(EasyPrintApp.appContext, 2, "efef", null);
        logUrl(url);
        url = Native.getUrl(EasyPrintApp.appContext, 3, "12345", null);
        logUrl(url);
        url = Native.getUrl(EasyPrintApp.appContext, 3, "12345", "user@test.example");
        logUrl(url);

        url = Native.getUrl(EasyPrintApp.appContext, 4, null, null);
        logUrl(url);
        url = Native.getUrl(EasyPrintApp.appContext, 4, "12345", null);
        logUrl(url);
        url = Native.getUrl(EasyPrintApp.appContext, 5, "12345", null);
        logUrl(url);
    }

    /**
     * Quoting the text keeps empty or space-padded results visible in the log.
     */
    private void logUrl(StringBuilder url) {
        Logger.log(String.format("\"%s\"", url.toString()), "EasyPrint");
    }
}
