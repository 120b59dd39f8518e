/*
 * Re-runs the CouponComponents.CouponActionButton composable with the nine arguments stored at
 * construction and the composer it is given when invoked. It matches the two-argument Function2
 * shape, with a Composer first and a number second, and returns Unit, so it can be used where
 * Kotlin expects such a lambda. Nothing is mutated, and each call draws the button again from the
 * same stored fields.
 */
package app.category3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.content.ContentData;
import brandi.response.CouponModels;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BodyUpdater implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean selected;
    public final CouponModels.Coupon state;
    public final Function1 onChange;
    public final ContentData data;
    public final Function2 header;
    public final Function2 footer;
    public final boolean visible;
    public final int changedFlags;

    public BodyUpdater(Modifier modifier, boolean enabled, boolean selected,
                       CouponModels.Coupon state, Function1 onChange,
                       ContentData data, Function2 header,
                       Function2 footer, boolean visible, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.state = state;
        this.onChange = onChange;
        this.data = data;
        this.header = header;
        this.footer = footer;
        this.visible = visible;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object other) {
        Composer comp = (Composer) composer;
        ((Number) other).intValue();
        // The stored flags get their lowest bit set before updateChangedFlags is applied, so
        // stored 4 is passed on as updateChangedFlags(5). The result depends only on the stored
        // field, not on what invoke receives.
        int revisedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        CouponComponents.CouponActionButton(modifier, enabled, selected, state, onChange,
                data, header, footer, visible, comp, revisedChanged);
        return Unit.INSTANCE;
    }
}
