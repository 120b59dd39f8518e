/*
 * Draws DiscountLabel again for the captured key with the composer given to invoke, always passing
 * the fixed flag value 1 through e2_2.a rather than the constructor's changed value.
 */
package app.cart.ui2;

import k2.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeKeyLambda implements Function2 {
    public final b_2 key;

    public ComposeKeyLambda(b_2 key, int changed) {
        super();
        this.key = key;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        CouponSectionKt.DiscountLabel(this.key, composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
