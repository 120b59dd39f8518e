/*
 * Redraws CouponComponents.CouponListItem from eight stored arguments and the composer passed to
 * invoke. Of its two flag words, only the changed word is adjusted. defaultFlags is forwarded
 * exactly as stored, whereas the card updater runs both words through updateChangedFlags. It
 * returns Unit to fit the Kotlin two-argument lambda shape.
 */
package app.category3;

import brandi.response.CouponModels;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RecomposeWrapperJ implements Function2 {
    public final CouponModels.Coupon state;
    public final boolean enabled;
    public final boolean selected;
    public final Function1 onChange;
    public final Function2 content;
    public final Function2 footer;
    public final Function0 onClick;
    public final boolean expanded;
    public final int changedFlags;
    public final int defaultFlags;

    public RecomposeWrapperJ(CouponModels.Coupon state,
                             boolean enabled, boolean selected,
                             Function1 onChange,
                             Function2 content, Function2 footer,
                             Function0 onClick, boolean expanded,
                             int changedFlags, int defaultFlags) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.onChange = onChange;
        this.content = content;
        this.footer = footer;
        this.onClick = onClick;
        this.expanded = expanded;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object other) {

        Composer comp = (Composer) composer;
        // For a stored changedFlags of 2, CouponListItem receives updateChangedFlags(3).
        final int revisedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // defaultFlags is passed raw as the final argument, after the composer and the adjusted
        // changed word.
        CouponComponents.CouponListItem(state,
                enabled,
                selected,
                onChange,
                content,
                footer,
                onClick, expanded, comp, revisedChanged, defaultFlags);
        return Unit.INSTANCE;
    }

}
