/*
 * Runs one of two deferred actions, chosen by kind, behind a single Function0 type. Kind 0 invokes
 * a CouponUnapplyAction, and any other kind opens delivery writing on a ProductFragment2.
 */
package app.cart.ui2;

import app.dialog.CouponUnapplyAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class ActionThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ActionThunk(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must match the kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                CouponUnapplyAction action = (CouponUnapplyAction)this.target;
                action.invoke();
                return Unit.INSTANCE;
            default:
                ProductFragment2 fragment = (ProductFragment2)this.target;
                fragment.openDeliveryWrite();
                return Unit.INSTANCE;
        }
    }
}
