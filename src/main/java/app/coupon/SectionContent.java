/*
 * Adapts CouponFromProductScreen.Effect into a two-argument composable callback. It takes the
 * composer from the first argument, ignores the second, and reruns Effect with fixed changed
 * flags.
 */
package app.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;

public final class SectionContent implements Function2 {

    public final CouponFromProductScreen screen;

    public SectionContent(CouponFromProductScreen couponFromProductScreen, int i) {
        this.screen = couponFromProductScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        this.screen.Effect(composer, ChangedFlags.update(9));
        return Unit.INSTANCE;
    }
}
