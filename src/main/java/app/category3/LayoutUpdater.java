/*
 * Redraws CouponComponents.CouponCard from eleven stored arguments and the composer passed to
 * invoke. It carries two flag words, a changed word and a defaults word, and prepares them
 * differently before passing them on. It returns Unit to fit Kotlin's two-argument lambda shape.
 */
package app.category3;

import brandi.response.CouponModels;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LayoutUpdater implements Function2 {

    public final CouponModels.Coupon state;
    public final boolean enabled;
    public final boolean selected;
    public final boolean pressed;
    public final boolean active;
    public final String title;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function1 onChange;
    public final boolean expanded;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * This flag word is forwarded as CouponCard's last argument after updateChangedFlags. It is
     * kept apart from changedFlags and never gets the extra bit.
     */
    public final int defaultFlags;

    public LayoutUpdater(CouponModels.Coupon state,
                         boolean enabled, boolean selected,
                         boolean pressed, boolean active,
                         String title, Function2 leadingContent,
                         Function2 trailingContent, Function1 onChange,
                         boolean expanded, Function0 onClick,
                         int changedFlags, int defaultFlags) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.pressed = pressed;
        this.active = active;
        this.title = title;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.onChange = onChange;
        this.expanded = expanded;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object other) {

        Composer comp = (Composer) composer;
        // The changed flags get bit 0 set before updateChangedFlags, so stored 6 is passed on as
        // updateChangedFlags(7).
        final int revisedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The defaults word goes through updateChangedFlags without the extra bit, so its lowest
        // bit stays as it was stored.
        final int revisedDefault = RecomposeScopeImplKt.updateChangedFlags(defaultFlags);
        CouponComponents.CouponCard(
                state, enabled, selected, pressed, active, title,
                leadingContent, trailingContent, onChange,
                expanded, onClick, comp, revisedChanged, revisedDefault);
        return Unit.INSTANCE;

    }
}
