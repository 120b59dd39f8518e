/*
 * Runnable that resizes an in-app WebView into a banner anchored at the top or bottom of the
 * screen and stops the full-screen container from swallowing touches.
 */
package app.inapp;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class InAppLayoutRunnable implements Runnable {
    public final InAppView dialog;
    public final int heightDp;
    public final String position;

    public InAppLayoutRunnable(InAppView inAppView, int heightDp, String position) {
        this.dialog = inAppView;
        this.heightDp = heightDp;
        this.position = position;
    }

    @Override
    public final void run() {
        InAppView inAppView = this.dialog;
        Activity activity = inAppView.activity;
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        WebView webView = inAppView.webView;
        if (webView != null) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            float density = displayMetrics.density;
            // Width is 90% of the screen, capped at 448dp. For example, 1080px wide at density 3
            // gives min(972, 1344) = 972px. Height is heightDp times density, truncated to whole
            // pixels.
            int width = Math.min((int) (displayMetrics.widthPixels * 0.9d), (int) (448 * density));
            int height = (int) (this.heightDp * density);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            // Any position other than "top" anchors to the bottom (48 is TOP, 80 is BOTTOM);
            // OR-ing 1 centers the view horizontally.
            layoutParams.gravity = (this.position.equals("top") ? 48 : 80) | 1;
            webView.setLayoutParams(layoutParams);
            View container = inAppView.container;
            if (container != null) {
                // The container no longer claims touches itself; WebViewTouchListener handles them
                // instead.
                container.setClickable(false);
                container.setFocusable(false);
                container.setOnTouchListener(new WebViewTouchListener(webView));
            }
        }
    }
}
