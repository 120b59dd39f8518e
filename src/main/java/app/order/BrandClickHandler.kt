/*
 * Turns a tapped coupon product into navigation: invoking the handler fires a coupon detail event
 * built from the product's id.
 */
package app.order

import brandi.response.CouponShopProductsData
import app.navigation.PbNavigationEvent.PbCouponDetailEvent

class BrandClickHandler: Function1<CouponShopProductsData.CouponProductBean, Unit> {
     override fun invoke(it: CouponShopProductsData.CouponProductBean): Unit {
        PbCouponDetailEvent(it.id).navigate()
    }
}
