/*
 * Compose content function that renders a nudge chip list for a section, passing the stored items,
 * selected items and listener, with the composer, to NudgeChipList.renderChipList.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.filter.FilterSectionType;

import filterhandler.FilterSelectListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchSectionBinder implements Function2 {
    public final FilterSectionType sectionType;
    public final List items;
    public final List selectedItems;
    public final FilterSelectListener listener;
    public final int changed;

    /**
     * Here the changed flags come first in the constructor and are kept for every later call.
     */
    public SearchSectionBinder(int changed, FilterSectionType sectionType, List items, List selectedItems, FilterSelectListener listener) {
        this.sectionType = sectionType;
        this.items = items;
        this.selectedItems = selectedItems;
        this.listener = listener;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags are the stored value with its lowest bit set, passed through
        // updateChangedFlags; for example, a stored 0 becomes 1 before that call.
        NudgeChipList.renderChipList(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.sectionType, items, this.selectedItems, (Composer) obj, listener);
        return Unit.INSTANCE;
    }
}
