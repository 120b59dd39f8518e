/*
 * Receives the string result of a WebView evaluateJavascript call and only writes it to the debug
 * log.
 */
package app.eventweb;

import android.webkit.ValueCallback;

import logging.AppLogger;

public final class JavascriptResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String result) {
        AppLogger.d("EventUrlWebView evaluateJavascript result " + result);
    }
}
