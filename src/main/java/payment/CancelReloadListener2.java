/*
 * Dialog button handler with the same behaviour as CancelReloadListener: it cancels the dialog,
 * then loads the fragment's post URL into its WebView if one is set.
 */
package payment;

import android.content.DialogInterface;
import android.webkit.WebView;

import kr.co.quavorix.brandi_app.databinding.FragmentPaymentActivityBinding;

import kr.co.quavorix.brandi_app.app.page.payment_act.PaymentFragment;

public final class CancelReloadListener2 implements DialogInterface.OnClickListener {

    public final PaymentFragment fragment;

    public CancelReloadListener2(final PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The dialog is closed before the null check, so a missing post URL still dismisses it
        // without a reload.
        dialog.cancel();
        final String postUrl = fragment.getPostUrl();
        if (postUrl != null) {
            WebView webView = ((FragmentPaymentActivityBinding) fragment.getBinding()).webView;
            webView.loadUrl(postUrl);
        }
    }
}
