/*
 * Toggles a payback seller's bookmark. It reads the captured marked state and sends the main view
 * model a delete event when it is true, or a post event when it is false, each carrying the seller
 * number and a StoreNull source.
 */
package app.compose.callbacks;

import analytics.payback.NavItem;
import brandi.response.PbSellerInfoMainData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.PageEvent;

import androidx.compose.runtime.MutableState;

public final class ToggleSheetAction implements Function0 {
    public final MutableState isMarkedState;
    public final MainViewModel mainViewModel;
    public final PbSellerInfoMainData.SellerBean seller;

    public ToggleSheetAction(MutableState mutableState, MainViewModel mainViewModel, PbSellerInfoMainData.SellerBean sellerBean) {
        this.isMarkedState = mutableState;
        this.mainViewModel = mainViewModel;
        this.seller = sellerBean;
    }

    @Override
    public final Object invoke() {
        // The state is only read here and never written by this action. A null value throws
        // NullPointerException on unboxing.
        boolean isMarked = ((Boolean) this.isMarkedState.getValue()).booleanValue();
        MainViewModel mainViewModel = this.mainViewModel;
        PbSellerInfoMainData.SellerBean seller = this.seller;
        NavItem.StoreNull source = NavItem.StoreNull.INSTANCE;
        if (isMarked) {
            mainViewModel.sendEvent(new PageEvent.BookmarkEvent.DeletePayBackSellerBookmark(seller.getSellerNo(), source));
        } else {
            mainViewModel.sendEvent(new PageEvent.BookmarkEvent.PostPayBackSellerBookmark(seller.getSellerNo(), source));
        }
        return Unit.INSTANCE;
    }
}
