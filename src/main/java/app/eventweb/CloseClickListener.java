/*
 * Click handler for a coupon dialog's closing button: it calls the controller's close and then
 * dismisses the host's dialog.
 */
package app.eventweb;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
    public final CouponTwoButtonHolder.CouponDialogListener controller;
    public final CouponTwoButtonHolder host;

    public CloseClickListener(final CouponTwoButtonHolder.CouponDialogListener controller, final CouponTwoButtonHolder host) {
        this.controller = controller;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // close runs before the dismiss, while the dialog is still showing.
        controller.close();
        host.getDialog().dismiss();
    }
}
