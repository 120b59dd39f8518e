/*
 * Compose content function that shows one filter option chip: each call hands the stored option
 * value, list and listener, with the composer, to FilterChip.showFilterChip.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import filterhandler.FilterSelectListener;
import filtermodel.FilterData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchResultBinder implements Function2 {
    public final FilterData.Option.FilterOptionValue filterOptionValue;
    public final List list;
    public final FilterSelectListener listener;
    public final int changed;

    public SearchResultBinder(FilterData.Option.FilterOptionValue filterOptionValue, List list, FilterSelectListener listener, int changed) {
        this.filterOptionValue = filterOptionValue;
        this.list = list;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changed flags, with their lowest bit set, go through updateChangedFlags; the
        // call's second argument only has to be an Integer, or the cast throws ClassCastException.
        FilterChip.showFilterChip(filterOptionValue, list, listener, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
