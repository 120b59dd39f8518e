/*
 * Re-runs the screen's filter list composable with the arguments captured at first composition, so
 * the runtime can recompose that part on its own. Each invoke forwards the stored values and the
 * supplied Composer to showFilterList.
 */
package app.compose.callbacks;

import java.util.List;

import filterdata.FilterRepositoryHolder;
import app.compose.filter.ListSelectLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import brandi.response.CategoryData;
import runtime.ChangedFlags;
import runtime.Composer;

public final class RecomposeBlock implements Function2 {
    public final PayBackMainStoreListScreen host;
    public final List items;
    public final List selectedStyleList;
    public final List selectedAgeList;
    public final boolean isSelectedBookmark;
    public final ListSelectLambda selectedRootCategory;
    public final FilterMenuSelectLambda filterData;
    public final int changedBits;
    public final FilterRepositoryHolder data;
    public final CategoryData sortOrder;

    /**
     * The fifth, sixth and eighth arguments are stored into selectedStyleList, selectedAgeList and
     * selectedRootCategory, so every argument after host reaches showFilterList in the position it
     * was given.
     */
    public RecomposeBlock(PayBackMainStoreListScreen host, FilterRepositoryHolder data, List items, CategoryData sortOrder, List selectedRootCategory, List selectedStyleList, boolean isSelectedBookmark, ListSelectLambda selectedAgeList, FilterMenuSelectLambda filterData, int changedBits) {
        this.host = host;
        this.data = data;
        this.items = items;
        this.sortOrder = sortOrder;
        this.selectedStyleList = selectedRootCategory;
        this.selectedAgeList = selectedStyleList;
        this.isSelectedBookmark = isSelectedBookmark;
        this.selectedRootCategory = selectedAgeList;
        this.filterData = filterData;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The changed argument is only unboxed; the captured bits with bit 0 set go through
        // ChangedFlags.update, and that result becomes the flags.
        int i = ChangedFlags.update(this.changedBits | 1);
        this.host.showFilterList(this.data, this.items, this.sortOrder, this.selectedStyleList, this.selectedAgeList, this.isSelectedBookmark, this.selectedRootCategory, this.filterData, (Composer) composer, i);
        return Unit.INSTANCE;
    }
}
