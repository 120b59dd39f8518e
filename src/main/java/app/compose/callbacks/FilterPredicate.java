/*
 * One Function1 serves two different lambdas, picked by kind. Kind 0 reports whether any
 * store-list filter is active, and any other kind appends a coupon response's items to a captured
 * list. The owner and source fields hold different types for each kind and are cast on every call.
 */
package app.compose.callbacks;

import java.util.Collection;
import java.util.List;

import app.base.ui.BaseMviViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import brandi.response.CouponModels;

public final class FilterPredicate implements Function1 {
    public final Object owner;
    public final Object source;
    /**
     * 0 means owner is the store list view model and source its filter state; any other value
     * means owner is a List and source a CouponModels.
     */
    public final int kind;

    public FilterPredicate(Object owner, int kind, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                BaseMviViewModel paybackStoreViewModel = (PayBackMainStoreListViewModel) this.owner;
                State filterState = (State) this.source;
                ((Boolean) value).booleanValue();
                // Returns true as soon as one filter is set, checking the root category, then the
                // style list, the age list and the bookmark flag.
                return paybackStoreViewModel.readState(filterState.getSelectedRootCategory()) != null ||
                        !((Collection) paybackStoreViewModel.readList(filterState.getSelectedStyleList())).isEmpty() ||
                        !((Collection) paybackStoreViewModel.readList(filterState.getSelectedAgeList())).isEmpty() ||
                        paybackStoreViewModel.readState(filterState.isSelectedBookmark()).booleanValue();
            // Combines the owner list with the coupon entries through CollectionsKt.plus.
            default:
                List divisionText = (List) this.owner;
                CouponModels coupon = (CouponModels) this.source;
                List lastIndex = (List) value;
                // The result is a new list holding the owner's elements first and then the coupon
                // items; neither input list is modified.
                return CollectionsKt.plus((Collection) divisionText, (Iterable) coupon.getItemList());
        }
    }
}
