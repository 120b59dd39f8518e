/*
 * Copies each WebView load progress value into the fragment's progress bar, which WebPageClient
 * resets to 0 on page start; getBinding() must yield a WebAppBarBinding.
 */
package kr.co.quavorix.brandi_app.app.page.web_act;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.databinding.WebAppBarBinding;

public final class WebChromeProgressClient extends WebChromeClient {
    public final WebFragment fragment;

    public WebChromeProgressClient(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        ((WebAppBarBinding) this.fragment.getBinding()).progressBar.setProgress(i);
    }
}
