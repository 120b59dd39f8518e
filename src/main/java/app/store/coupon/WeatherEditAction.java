/*
 * Recomposition callback that re-renders the coupon screen's empty-coupon message for the stored
 * item with the supplied Composer.
 */
package app.store.coupon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeatherEditAction implements Function2 {
    public final CouponScreen owner;
    public final CouponScreenState item;

    public WeatherEditAction(CouponScreen owner, CouponScreenState item, int mask) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).getClass();
        // The incoming argument is only checked as a non-null Integer; a fixed value run through
        // updateChangedFlags is passed on instead.
        int changed = RecomposeScopeImplKt.updateChangedFlags(73);
        this.owner.EmptyCouponMessage(item, composer, changed);
        return Unit.INSTANCE;
    }
}
