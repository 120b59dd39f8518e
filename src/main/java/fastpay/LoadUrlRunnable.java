/*
 * Runnable that loads the stored url into the WebView of the fragment's binding. The binding is
 * fetched when run() executes, not at construction.
 */
package fastpay;

import android.webkit.WebView;

import app.databinding.WebAppBarBinding;

import kr.co.quavorix.brandi_app.app.page.web_act.WebFragment;

public final class LoadUrlRunnable implements Runnable {

    public final WebFragment fragment;

    public final String url;

    public LoadUrlRunnable(final WebFragment fragment, final String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        // The cast requires getBinding() to return a WebAppBarBinding; any other type throws
        // ClassCastException.
        final WebAppBarBinding binding = (WebAppBarBinding) fragment.getBinding();
        final WebView webView = binding.webView;
        webView.loadUrl(url);
    }
}
