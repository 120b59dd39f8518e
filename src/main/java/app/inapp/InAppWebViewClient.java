/*
 * WebViewClient that fades the in-app container in from transparent over 200 ms once the page
 * finishes loading; with no container it does nothing.
 */
package app.inapp;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class InAppWebViewClient extends WebViewClient {
    public final InAppView dialog;

    public InAppWebViewClient(InAppView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        View c = dialog.container;
        if (c != null) {
            // Alpha is set to 0 first so the fade always starts from invisible, even if the
            // container was already showing.
            c.setAlpha(0f);
            ViewPropertyAnimator animator = c.animate();
            animator.alpha(1f).setDuration(200L).start();
        }
    }
}
