/*
 * Tears down a shown in-app view: it stops and destroys its WebView, detaches its container from
 * the activity's decor view, clears both references on the view, and resets the shared shown flag.
 */
package app.inapp;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class InAppDismissTask implements Runnable {
    public final InAppView dialog;

    public InAppDismissTask(InAppView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        InAppView dialog = this.dialog;
        Activity activity = dialog.activity;
        WebView wv = dialog.webView;
        if (wv != null) {
            wv.stopLoading();
            wv.destroy();
        }
        dialog.webView = null;

        // The container is removed only while the activity is neither finishing nor destroyed;
        // otherwise only the reference is dropped.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            View decor = activity.getWindow().getDecorView();
            ViewGroup root = (decor instanceof ViewGroup) ? (ViewGroup) decor : null;
            FrameLayout c = dialog.container;
            if (c != null && root != null) {
                root.removeView(c);
            }
        }

        dialog.container = null;

        // Resetting the shared flag lets another in-app view be shown later.
        InAppView.shownGuard.set(false);
        UtilsKtKt.logVerbose("INAPP VIEW: dismissed");
    }
}
