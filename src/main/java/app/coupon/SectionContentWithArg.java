/*
 * Reruns CouponFromProductScreen.Content for a captured CouponState as a two-argument composable
 * callback. It reads the composer from the first argument, ignores the second, and passes fixed
 * changed flags built by ChangedFlags.update.
 */
package app.coupon;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;

public final class SectionContentWithArg implements Function2 {

    public final CouponFromProductScreen screen;

    /**
     * Held by reference, so every invocation passes this same state object to Content.
     */
    public final CouponState state;

    public SectionContentWithArg(CouponFromProductScreen couponFromProductScreen, CouponState couponState, int i) {
        this.screen = couponFromProductScreen;
        this.state = couponState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        runtime.Composer composer = (runtime.Composer) obj;
        this.screen.Content(this.state, composer, ChangedFlags.update(73));
        return Unit.INSTANCE;
    }
}
