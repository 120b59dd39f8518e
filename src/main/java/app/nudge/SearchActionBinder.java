/*
 * Compose content function that re-renders a nudge chip: it keeps the filter entity, list, section
 * type, listener and changed flags captured at construction, and on each call hands them with the
 * composer to NudgeChip.renderChip.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.filter.FilterSectionType;

import filterhandler.FilterSelectListener;
import brandi.response.FilterEntity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchActionBinder implements Function2 {
    public final FilterEntity filterEntity;
    public final List list;
    public final FilterSectionType type;
    public final FilterSelectListener listener;
    public final int changed;

    public SearchActionBinder(FilterEntity filterEntity, List list, FilterSectionType type, FilterSelectListener listener, int changed) {
        this.filterEntity = filterEntity;
        this.list = list;
        this.type = type;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The stored changed flags get their lowest bit set and pass through updateChangedFlags,
        // so the flags come from construction; the call's second argument only has to be an
        // Integer, or the cast throws ClassCastException.
        NudgeChip.renderChip(this.filterEntity, list, this.type, this.listener, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
