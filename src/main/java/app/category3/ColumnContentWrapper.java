/*
 * Repeats one BannerSliderKt.IndexLabel call with a stored modifier, text style, index and count,
 * using the Composer passed to invoke.
 */
package app.category3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.Composer;
import u0.e2_2;

public final class ColumnContentWrapper implements Function2 {
    public final androidx.compose.ui.e_2 modifier;
    public final k2.z_2 textStyle;
    public final int count;
    public final int index;

    public ColumnContentWrapper(androidx.compose.ui.e_2 modifier, k2.z_2 textStyle, int i, int i2, int i3) {
        this.modifier = modifier;
        this.textStyle = textStyle;
        // The third constructor argument becomes index and the fourth becomes count; the fifth is
        // accepted but not stored.
        this.index = i;
        this.count = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // No change mask is kept, so the constant 1 always goes through e2_2.a.
        int i = e2_2.a(1);
        BannerSliderKt.IndexLabel(this.modifier, this.textStyle, this.index, this.count, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
