/*
 * A no-argument callback whose behaviour depends on the id given at construction. Id 0 asks a
 * CouponPagerComposeViewModel to hide the bottom sheet. Any other id opens the store-detail screen
 * for the seller of the product shown in a ProductFragment2. The target is cast to the type the
 * chosen branch needs.
 */
package app.coupon2;

import analytics.payback.NavItem;

import couponpager.CouponPagerComposeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.CouponPagerComposeEvent;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;
import kr.co.quavorix.brandi_app.app.page.store_detail_frag.StoreDetailFragment;

import app.proto.RequestHolder;

import brandi.response.BookMarkRoute;

import sheet.SheetValue;

public final class NavigationAction implements Function0 {
    public final int id;
    public final Object target;

    public NavigationAction(int value, Object obj) {
        this.id = value;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Hiding is requested as a BottomSheetStateEvent carrying SheetValue.Hidden, so the
            // change of sheet state goes through the view model.
            case 0:
                ((CouponPagerComposeViewModel) this.target).sendEvent(new CouponPagerComposeEvent.BottomSheetStateEvent(SheetValue.Hidden));
                return Unit.INSTANCE;
            default:
                {
                    ProductFragment2 fragment = (ProductFragment2) this.target;
                    // The product detail may be null, and so may its seller. Either case ends the
                    // call with no navigation.
                    BookMarkRoute.OrderModelGroup value = (BookMarkRoute.OrderModelGroup) fragment.getViewModel().productDetail.getValue();
                    if (value != null) {
                        BookMarkRoute.Seller seller = value.seller;
                        if (seller != null) {
                            String sellerId;
                            // A null seller id becomes an empty string, so the RequestHolder is
                            // still built and the navigation is still pushed.
                            RequestHolder arg = new RequestHolder((sellerId = seller.id) == null ? "" : sellerId);
                            arg.config = NavItem.ProductDetailInfo.INSTANCE;
                            // config and label record where the navigation started before the
                            // store-detail action is pushed onto the fragment.
                            arg.label = "상품상세_상단";

                            fragment.pushFragment(StoreDetailFragment.StoreDetailFragmentDirections.buildStoreDetailAction(arg));
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
