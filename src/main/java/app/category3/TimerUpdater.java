/*
 * Redraws CouponComponents.ExpiryRemaining from a stored duration in milliseconds, the visibility
 * and enabled flags and a coupon tag style, using the composer passed to invoke. It returns Unit,
 * acting as a Kotlin two-argument lambda.
 */
package app.category3;

import brandi.response.CouponModels;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TimerUpdater implements Function2 {
    public final long durationMillis;
    public final boolean visible;
    public final boolean enabled;
    public final CouponModels.Coupon.CouponTag contentStyle;
    public final int changedFlags;

    public TimerUpdater(long durationMillis, boolean visible, boolean enabled,
                        CouponModels.Coupon.CouponTag contentStyle, int changedFlags) {
        this.durationMillis = durationMillis;
        this.visible = visible;
        this.enabled = enabled;
        this.contentStyle = contentStyle;
        this.changedFlags = changedFlags;
    }


    @Override
    public Object invoke(Object composer, Object other) {
        // The second argument is cast to Integer on the next line, so it must be a boxed Integer
        // or a ClassCastException is thrown.
        Composer c = (Composer) composer;
        ((Integer) other).intValue();
        // Sets bit 0 on the stored flags before updateChangedFlags, so stored 2 becomes
        // updateChangedFlags(3).
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CouponComponents.ExpiryRemaining(
                durationMillis, visible, enabled, contentStyle, c, i);
        return Unit.INSTANCE;
    }
}
