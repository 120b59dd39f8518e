/*
 * Resets the fragment's shared progress bar to 0 on each page start, and hands links whose scheme
 * begins with tel or mailto to other apps instead of the WebView. Other URLs, and a null request,
 * fall through to the default handling.
 */
package kr.co.quavorix.brandi_app.app.page.web_act;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.databinding.WebAppBarBinding;

import logging.AppLogger;

import app.util.SnackbarKt;
import kotlin.text.StringsKt;

public final class WebPageClient extends WebViewClient {
    public final WebFragment fragment;

    public WebPageClient(WebFragment webFragment) {
        this.fragment = webFragment;
    }

    @Override
    public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        ((WebAppBarBinding) this.fragment.getBinding()).progressBar.setProgress(0);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request gives a null url, which is still logged and then skips both scheme
        // checks.
        Uri url = request != null ? request.getUrl() : null;
        AppLogger.log("Url : " + url);
        if (url != null) {
            String scheme = url.getScheme();
            Fragment host = this.fragment;
            // The match is a case-sensitive prefix test, and returning true stops the WebView from
            // loading the tel link itself.
            if (scheme != null && StringsKt.startsWith(scheme, "tel", false)) {
                host.startActivity(new Intent("android.intent.action.DIAL", Uri.parse(url.toString())));
                return true;
            }
            String mailScheme = url.getScheme();
            if (mailScheme != null && StringsKt.startsWith(mailScheme, "mailto", false)) {
                Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse(url.toString()));
                try {
                    host.startActivity(Intent.createChooser(intent, "Send email using..."));
                    return true;
                } catch (ActivityNotFoundException unused) {
                    SnackbarKt.showFragmentSnackbar(host, "No email clients installed.");
                    return true;
                }
            }
        }
        return super.shouldOverrideUrlLoading(view, request);
    }
}
