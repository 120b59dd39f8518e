package app.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import app.inapp.ButtonClickRunnable;
import app.inapp.InAppLayoutRunnable;
import app.inapp.InAppView;
import app.inapp.OpenUrlRunnable;
import app.inapp.SuppressRunnable;

/**
 * The script interface of a displayed in-app message's page (registered as "BluxInAppBridge").
 * The page's calls arrive on the web view's background thread, so each one is posted to the
 * message's main handler: a resize lays the message out, a button click is tracked, a link opens
 * and dismisses the message, hide keeps it away for some minutes, close dismisses it.
 */
public final class InAppBridge {
    public final Activity activity;
    public final InAppView inAppView;

    public InAppBridge(Activity activity, InAppView inAppView) {
        this.activity = activity;
        this.inAppView = inAppView;
    }

    /** The page's height in dp and its position ("top", anything else the bottom). */
    @JavascriptInterface
    public void resize(int heightDp, String position) {
        inAppView.mainHandler.post(new InAppLayoutRunnable(inAppView, heightDp, position));
    }

    @JavascriptInterface
    public void trackClick(String buttonLabel) {
        inAppView.mainHandler.post(new ButtonClickRunnable(inAppView, buttonLabel));
    }

    @JavascriptInterface
    public void openUrl(String url) {
        inAppView.mainHandler.post(new OpenUrlRunnable(inAppView, url));
    }

    /** Dismisses the message and keeps it from showing again for the given minutes. */
    @JavascriptInterface
    public void hide(int minutes) {
        inAppView.mainHandler.post(new SuppressRunnable(minutes, inAppView));
    }

    @JavascriptInterface
    public void close() {
        inAppView.dismiss();
    }
}
