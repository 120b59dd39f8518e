/*
 * Redraws CouponComponents.UsageStatusText from a stored title, subtitle, visibility flag and
 * coupon status style, using the composer passed to invoke. It returns Unit, acting as a Kotlin
 * two-argument lambda.
 */
package app.category3;

import brandi.response.CouponModels;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleUpdater implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean visible;
    public final CouponModels.Coupon.CouponStatus contentStyle;
    public final int changedFlags;

    public TitleUpdater(String title, String subtitle, boolean visible, CouponModels.Coupon.CouponStatus contentStyle, int changedFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.visible = visible;
        this.contentStyle = contentStyle;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object other) {
        Composer c = (Composer) composer;
        ((Number) other).intValue();
        // Only the stored flags feed this value: bit 0 is set and then updateChangedFlags is
        // applied, so 8 becomes updateChangedFlags(9).
        int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CouponComponents.UsageStatusText(
                title, subtitle, visible, contentStyle, c, i2);
        return Unit.INSTANCE;
    }
}
