/*
 * Dialog button handler that opens the URL from getBankpayMarketUrl() with an ACTION_VIEW intent
 * started from the fragment's activity.
 */
package payment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import kr.co.quavorix.brandi_app.app.page.payment_act.PaymentFragment;

public final class ExternalAppLaunchListener implements DialogInterface.OnClickListener {

    public final PaymentFragment fragment;

    public ExternalAppLaunchListener(final PaymentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The intent is built before the activity check. When getActivity() returns null, for
        // example while the fragment is detached, nothing is started.
        final Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse(fragment.getBankpayMarketUrl()));
        final Context activity = fragment.getActivity();
        if (activity != null) activity.startActivity(marketIntent);
    }
}
