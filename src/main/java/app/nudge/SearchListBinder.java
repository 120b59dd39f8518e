/*
 * Compose content function that renders the nudge chip groups for one section, passing the stored
 * items, selected items and listener, with the composer, to NudgeChipGroups.renderNudgeGroups.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dialog.filter.FilterSectionType;

import filterhandler.FilterSelectListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SearchListBinder implements Function2 {
    public final List items;
    public final List selectedItems;
    public final FilterSectionType sectionType;
    public final FilterSelectListener listener;

    public SearchListBinder(int flags, FilterSectionType sectionType, List items, List selectedItems, FilterSelectListener listener) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.sectionType = sectionType;
        this.listener = listener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags are computed fresh on each call from the constant 73, independent of the
        // second argument.
        int flags = RecomposeScopeImplKt.updateChangedFlags(73);
        // renderNudgeGroups takes the flags first and the listener last, so the argument order
        // differs from the field order.
        NudgeChipGroups.renderNudgeGroups(flags, this.sectionType, items, selectedItems, (Composer) obj, listener);
        return Unit.INSTANCE;
    }
}
