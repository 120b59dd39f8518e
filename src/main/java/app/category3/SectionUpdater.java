/*
 * Redraws CouponComponents.CouponDetailSection from the stored visibility flag, coupon, selection
 * flag, coupon status style and enabled flag, together with the composer passed to invoke. It
 * returns Unit to fit the Kotlin two-argument lambda shape.
 */
package app.category3;

import brandi.response.CouponModels;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SectionUpdater implements Function2 {
    public final boolean visible;
    public final CouponModels.Coupon state;
    public final boolean selected;
    public final CouponModels.Coupon.CouponStatus contentStyle;
    public final boolean enabled;
    public final int changedFlags;

    public SectionUpdater(boolean visible, CouponModels.Coupon state, boolean selected,
                          CouponModels.Coupon.CouponStatus contentStyle, boolean enabled,
                          int changedFlags) {
        this.visible = visible;
        this.state = state;
        this.selected = selected;
        this.contentStyle = contentStyle;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
    }


    @Override
    public Object invoke(Object composer, Object other) {
        // The following line casts the second argument to Integer rather than Number, so any other
        // boxed numeric type throws ClassCastException.
        Composer c = (Composer) composer;
        ((Integer) other).intValue();
        // Bit 0 is forced on in the stored flags before updateChangedFlags, so stored 4 becomes
        // updateChangedFlags(5).
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CouponComponents.CouponDetailSection(
                visible, state, selected, contentStyle, enabled, c, i);
        return Unit.INSTANCE;
    }
}
