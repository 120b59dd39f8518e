/*
 * Runs when a seller bookmark control is clicked and turns the current bookmark state into an
 * event; it reads the shared MutableState but never writes it. Non-payback sellers go through a
 * store bookmark event that carries the product code. Payback sellers go through the page view
 * model together with the nav item.
 */
package app.compose.bookmark;

import analytics.payback.NavItem;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import brandi.response.BookMarkRoute;

import app.navigation.BookmarkEvent;

import kr.co.quavorix.brandi_app.app.page.MainViewModel;
import kr.co.quavorix.brandi_app.app.page.PageEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookMarkClickAction implements Function0 {
    public final MainViewModel pageViewModel;
    public final String productCode;
    public final BookMarkRoute.Seller seller;
    public final MutableState<Boolean> bookmarkState;
    public final NavItem navItem;

    public BookMarkClickAction(BookMarkRoute.Seller seller, MutableState<Boolean> bookmarkState, String productCode, MainViewModel pageViewModel, NavItem navItem) {
        this.seller = seller;
        this.bookmarkState = bookmarkState;
        this.productCode = productCode;
        this.pageViewModel = pageViewModel;
        this.navItem = navItem;
    }

    @Override
    public final Object invoke() {
        BookMarkRoute.Seller seller = this.seller;
        boolean isPayback = seller.isPayback;
        State<Boolean> state = this.bookmarkState;
        // Example: isPayback false with state true posts ChangeStoreBookmarksEvent carrying true
        // and a null third argument.
        if (!isPayback) {
            new BookmarkEvent.ChangeStoreBookmarksEvent(seller, state.getValue().booleanValue(), null, this.productCode).postEvent();
        } else {
            String str = seller.sellerId;
            // A payback seller without an id produces no event at all.
            if (str != null) {
                boolean booleanValue = state.getValue().booleanValue();
                MainViewModel mainViewModel = this.pageViewModel;
                NavItem navItem = this.navItem;
                // A shown state of true posts DeletePayBackSellerBookmark and false posts
                // PostPayBackSellerBookmark, so the request is the opposite of what is shown.
                if (booleanValue) {
                    mainViewModel.postEvent(new PageEvent.BookmarkEvent.DeletePayBackSellerBookmark(str, navItem));
                } else {
                    mainViewModel.postEvent(new PageEvent.BookmarkEvent.PostPayBackSellerBookmark(str, navItem));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
