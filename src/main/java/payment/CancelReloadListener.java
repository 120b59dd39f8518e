/*
 * Dialog button handler that cancels the dialog and, when the fragment has a post URL, loads that
 * URL into the fragment's WebView.
 */
package payment;

import android.content.DialogInterface;
import android.webkit.WebView;

import kr.co.quavorix.brandi_app.databinding.FragmentPaymentActivityBinding;

import kr.co.quavorix.brandi_app.app.page.payment_act.PaymentFragment;

public final class CancelReloadListener implements DialogInterface.OnClickListener {

    public final PaymentFragment fragment;

    public CancelReloadListener(final PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The dialog is cancelled first, so it closes even when getPostUrl() returns null and
        // nothing is loaded.
        dialog.cancel();
        final String postUrl = fragment.getPostUrl();
        if (postUrl != null) {
            WebView webView = ((FragmentPaymentActivityBinding) fragment.getBinding()).webView;
            webView.loadUrl(postUrl);
        }
    }
}
