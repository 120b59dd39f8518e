package app.eventweb;

import android.webkit.ValueCallback;

import logging.Logger;

public final class JavascriptResultCallback implements ValueCallback {
    @Override
    public final void onReceiveValue(Object result) {
        // evaluateJavascript delivers the result as a JSON-encoded String, which is only logged.
        Logger.d("EventUrlWebView evaluateJavascript result " + ((String) result));
    }
}
