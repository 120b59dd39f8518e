/*
 * Click handler for a coupon dialog's confirming button: it tells the controller to confirm, then
 * dismisses the host's dialog.
 */
package app.eventweb;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {

    public final CouponTwoButtonHolder.CouponDialogListener controller;
    public final CouponTwoButtonHolder host;

    public ActionClickListener(final CouponTwoButtonHolder.CouponDialogListener controller, final CouponTwoButtonHolder host) {
        this.controller = controller;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // The controller's confirm runs before the dismiss, while the dialog is still showing.
        controller.confirm();
        host.getDialog().dismiss();
    }
}
