/*
 * Opens the store detail screen for the seller of the current order group. It reads the group from
 * the view model's orderGroupLiveData, builds a RequestHolder from the seller id, and sets its
 * config to NavItem.ProductDetailInfo. It then pushes the store detail direction built from that
 * holder. If either the group or its seller is null, nothing is pushed.
 */
package app.page.product_epoxy_frag;

import analytics.payback.NavItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;
import kr.co.quavorix.brandi_app.app.page.store_detail_frag.StoreDetailFragment;

import brandi.response.BookMarkRoute;

import app.proto.RequestHolder;

public final class OpenStoreDetailAction implements Function0 {
    public final ProductFragment2 productFragment;

    public OpenStoreDetailAction(ProductFragment2 fragment) {
        this.productFragment = fragment;
    }

    @Override
    public final Object invoke() {
        ProductFragment2 f = this.productFragment;
        BookMarkRoute.OrderModelGroup orderGroup = (BookMarkRoute.OrderModelGroup) f.getViewModel().orderGroupLiveData.getValue();
        if (orderGroup != null) {
            BookMarkRoute.Seller seller = orderGroup.seller;
            if (seller != null) {
                // A null seller id becomes an empty string, so navigation still goes ahead with an
                // empty id instead of failing.
                RequestHolder requestHolder = new RequestHolder(seller.sellerId != null ? seller.sellerId : "");
                requestHolder.config = NavItem.ProductDetailInfo.INSTANCE;
                f.pushFragment(StoreDetailFragment.StoreDetailFragmentDirections.buildStoreDetailAction(requestHolder));
            }
        }

        return Unit.INSTANCE;
    }
}
