/*
 * Reports whether any store-list filter is active: a root category is chosen, the style or age
 * list is non-empty, or bookmark-only is on.
 */
package app.compose.callbacks;

import java.util.Collection;

import kotlin.jvm.functions.Function1;

public final class FilterCheck implements Function1 {
    public final PayBackMainStoreListViewModel host;
    public final State filter;

    public FilterCheck(PayBackMainStoreListViewModel viewModel, State filterState) {
        this.host = viewModel;
        this.filter = filterState;
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).booleanValue();
        // The checks short-circuit from left to right, so later state reads are skipped once one
        // is true. A null argument throws NullPointerException when it is unboxed.
        return this.host.readState(this.filter.getSelectedRootCategory()) != null || !((Collection) this.host.readList(this.filter.getSelectedStyleList())).isEmpty() || !((Collection) this.host.readList(this.filter.getSelectedAgeList())).isEmpty() || this.host.readState(this.filter.isSelectedBookmark()).booleanValue();
    }
}
