package app.eventweb;

import android.webkit.ValueCallback;

import logging.AppLogger;

public final class JavascriptResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object result) {
        // evaluateJavascript delivers the result as a JSON-encoded String, which is only logged.
        AppLogger.d("EventUrlWebView evaluateJavascript result " + ((String) result));
    }
}
