/*
 * Performs one of two actions chosen by kind. Kind 0 copies a SellerEntity's fields into a new
 * StoreDto and sends a store-info navigation event with it. Any other kind invokes the wrapped
 * SelectAllStoreAction.
 */
package app.product;

import app.navigation.NavigationEvent2;

import app.zenvatra.SelectAllStoreAction;

import data.response.SellerModels;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {

    public final int kind;

    public final Object target;

    public SwitchAction(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SellerModels.SellerEntity seller = (SellerModels.SellerEntity) this.target;
                // Fields are passed one-to-one in constructor order, so adding a field to either
                // type means updating this call.
                new NavigationEvent2.GoToStoreInfoEvent(new SellerModels.StoreDto(seller.sellerId, seller.sellerName, seller.profileImageUrl, seller.backgroundImageUrl, seller.introduction, seller.hashTags, seller.bookmarkCount, seller.isBookmarked, seller.productCount, seller.isBrand, seller.rating, seller.deliveryInfo, seller.returnInfo, seller.customerCenterInfo, seller.businessInfo, seller.couponCount, seller.storeUrl)).send();
                break;
            default:
                ((SelectAllStoreAction) this.target).invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
