/*
 * Opens a URL tapped in an in-app message: a deep-link intent when one is built, otherwise the
 * in-app web view activity, and then sends the opened event. The view is dismissed on every path
 * through the finally block.
 */
package app.inapp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import app.deeplink.DeepLinkIntents;

import com.braridor.webview.BluxWebViewActivity;

public final class OpenUrlRunnable implements Runnable {
    public final InAppView dialog;
    public final String url;

    public OpenUrlRunnable(InAppView inAppView, String url) {
        this.dialog = inAppView;
        this.url = url;
    }

    @Override
    public final void run() {
        String url = this.url;
        InAppView inAppView = this.dialog;
        Activity activity = inAppView.activity;
        try {
            if (activity.isFinishing() || activity.isDestroyed()) {
                UtilsKtKt.logVerbose("INAPP VIEW: activity destroyed, cannot open url");
                inAppView.dismiss();
            } else {
                Uri uri = Uri.parse(url);
                if (uri != null) {
                    Intent intent = DeepLinkIntents.buildIntent(activity, uri);
                    if (intent != null) {
                        try {
                            // The flags are FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP. If
                            // starting the activity throws, the URL opens in the web view activity
                            // instead.
                            intent.setFlags(335544320);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            int i = BluxWebViewActivity.REQUEST_CODE;
                            BluxWebViewActivity.Launcher.open(activity, url);
                        }
                    } else {
                        int i2 = BluxWebViewActivity.REQUEST_CODE;
                        BluxWebViewActivity.Launcher.open(activity, url);
                    }
                }
                // Sent after either launch path; an exception thrown earlier skips the event but
                // not the dismiss.
                InAppView.sendOpenedEvent(activity, inAppView.message.notificationId);
            }
        } catch (Exception e2) {
            UtilsKtKt.logVerbose("INAPP VIEW: failed to open url: ".concat(url));
        } finally {
            inAppView.dismiss();
        }
    }
}
