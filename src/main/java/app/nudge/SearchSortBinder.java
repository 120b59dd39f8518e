/*
 * Compose content function that draws the sort nudge by passing the stored section type, enabled
 * flag, show-options action and apply adapter, with the composer, to NudgeView.showNudge.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.filter.FilterSectionType;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.search.result.ProductClickAdapter;
import app.search.result.SeatAllowedAction;

public final class SearchSortBinder implements Function2 {
    public final FilterSectionType type;
    public final boolean enabled;
    /**
     * These two callbacks have the same types that OptionsSheetAction and ApplyAction wrap.
     */
    public final SeatAllowedAction onShowOptions;
    public final ProductClickAdapter onApply;

    public SearchSortBinder(FilterSectionType type, boolean enabled, SeatAllowedAction onShowOptions, ProductClickAdapter onApply, int flags) {
        this.type = type;
        this.enabled = enabled;
        this.onShowOptions = onShowOptions;
        this.onApply = onApply;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags are always updateChangedFlags(1), whatever the call passes as its second
        // argument.
        NudgeView.showNudge(type, enabled, onShowOptions, onApply, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
