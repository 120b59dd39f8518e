/*
 * A click action whose job is picked by kind. Kind 0 passes the LocationData argument to a
 * Function1 receiver, if there is one. Any other kind treats the receiver as a ProductFragment2
 * and the argument as a MainScreenBinding, and toggles a bookmark on the product held in the
 * fragment's view model. It builds a ProductDataTable with seller details, updates linearOne's
 * selected state and posts an add or delete bookmark event to the activity view model.
 */
package ui.compose;

import android.view.View;

import app.data.mapper.TableMapperKt;
import app.databinding.MainScreenBinding;

import analytics.payback.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.base.database.table.ProductDataTable;
import kr.co.quavorix.brandi_app.app.page.PageEvent;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

import brandi.response.LocationData;
import brandi.response.BookMarkRoute;

public final class ProductActionHandler implements Function0<Unit> {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    @Override
    public final Unit invoke() {
        // Every kind other than 0 takes the bookmark branch, so kind 1 and kind 7 behave the same.
        switch (kind) {
            case 0: {
                Function1 callback = (Function1) receiver;
                LocationData location = (LocationData) argument;
                // A null callback is skipped, so kind 0 with no receiver does nothing.
                if (callback != null) {
                    callback.invoke(location);
                }

                return Unit.INSTANCE;
            }
            default: {
                ProductFragment2 fragment = (ProductFragment2) receiver;
                View linearOne = ((MainScreenBinding) argument).linearOne;
                // The product is read at click time, so the toggle acts on the latest value. A
                // null value skips the whole branch, and nothing is posted.
                BookMarkRoute.OrderModelGroup current = (BookMarkRoute.OrderModelGroup) fragment.getViewModel().productState.getValue();
                if (current != null) {
                    BookMarkRoute.Seller seller = current.seller;
                    ProductDataTable table = TableMapperKt.toProductTable(current);
                    // Seller id and name are set to null when the product has no seller.
                    table.setSellerId(seller != null ? seller.id : null);
                    table.setSellerName(seller != null ? seller.name : null);
                    // selected is the bookmark state before the click. A product already
                    // bookmarked (true) goes to false and takes the delete path.
                    boolean selected = current.checkBookmarked();
                    boolean newSelected = !selected;
                    NavItem.ProductDetailInfo info = NavItem.ProductDetailInfo.INSTANCE;
                    // When adding, the view is marked selected only if isWithinLimit returns
                    // true, but the post event is sent either way. When removing, the view is
                    // cleared at once, with no isWithinLimit call.
                    if (!selected) {
                        if (fragment.getDataManager().isWithinLimit(newSelected)) {
                            linearOne.setSelected(newSelected);
                        }

                        fragment.getActivityViewModel().postEvent(new PageEvent.BookmarkEvent.PostProductsBookmarks(table, true, info, true, null, null));
                    } else {
                        linearOne.setSelected(newSelected);
                        fragment.getActivityViewModel().postEvent(new PageEvent.BookmarkEvent.DeleteProductsBookmarks(table, true, info, null));
                    }
                }

                return Unit.INSTANCE;
            }
        }
    }

    public ProductActionHandler(Object receiver, int kind, Object argument) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument = argument;
    }

}
