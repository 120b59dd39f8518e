package payment;

import android.content.DialogInterface;
import android.webkit.WebView;

import app.databinding.WebViewScreenBinding;

import kr.co.quavorix.brandi_app.app.page.payment_act.PaymentFragment;

public final class CancelReloadListener implements DialogInterface.OnClickListener {

    public final PaymentFragment fragment;

    public CancelReloadListener(final PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The dialog is cancelled first, so it closes even when there is no post URL to reload.
        dialog.cancel();
        final String postUrl = fragment.postUrl;
        // Reload only when a post URL was stored.
        if (postUrl != null) {
            WebView webView = ((WebViewScreenBinding) fragment.getBinding()).webView;
            webView.loadUrl(postUrl);
        }
    }
}
