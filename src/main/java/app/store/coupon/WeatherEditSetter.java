/*
 * Recomposition callback that re-runs the coupon screen's CouponEffect with the supplied Composer.
 */
package app.store.coupon;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WeatherEditSetter implements Function2 {
    public final CouponScreen owner;

    public WeatherEditSetter(CouponScreen owner, int mask) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming argument is only checked as a non-null Integer; CouponEffect receives a
        // fixed value run through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(9);
        this.owner.CouponEffect(composer, changed);
        return Unit.INSTANCE;
    }
}
