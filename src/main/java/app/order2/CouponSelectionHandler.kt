/*
 * Updates the per-product coupon choice when a coupon is picked or cleared for one cart product.
 * It copies the current map from the secondary view model, edits the copy and publishes it through
 * couponMap, so observers always get a new map instance. Type-1 coupons are set per product; any
 * other coupon is put on every product at once.
 */
package app.order2

import brandi.response.CouponModels.Coupon
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment

class CouponSelectionHandler(
    private val fragment: OrderFragment
): (CartProduct, Coupon?) -> Unit {

    override fun invoke(
        product: CartProduct, coupon: Coupon?
    ) {
        var couponMap = fragment.secondaryViewModel.couponMapLive.value?.run { HashMap(this) } ?: hashMapOf()

        coupon?.run {
            if (isCouponUsable()) {
                // If the map holds a non-type-1 coupon, every entry is cleared first, so
                // per-product and whole-order coupons are not mixed.
                if (!couponMap.allCouponsSelected()) couponMap.forEach { (p, _) -> couponMap[p] = null }
                for (fv in couponMap) {
                    // A coupon id stays on one product only: any other product holding it loses
                    // it.
                    if (fv.value?.id == coupon.id) {
                        couponMap[fv.key] = null
                    }
                }
                couponMap[product] = coupon

            } else couponMap = couponMap.mapValues {
                coupon
            }.run { HashMap(this) }

        } ?: couponMap[product]?.apply {
            // Here coupon is null, so a type-1 coupon is cleared from this product only; a
            // whole-order coupon is cleared everywhere. Nothing changes if the product had no
            // coupon.
            if (isCouponUsable()) {
                couponMap[product] = coupon
            } else {
                couponMap = couponMap.mapValues { null }.toMutableMap().run {
                    HashMap(this)
                }
            }
        }

        fragment.secondaryViewModel.couponMap.value = couponMap
    }
}
