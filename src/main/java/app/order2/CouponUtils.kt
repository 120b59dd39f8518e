/*
 * Helpers over a product-to-coupon map, where couponType 1 marks a per-product coupon.
 */
package app.order2

import brandi.response.CouponModels.Coupon
import brandi.response.ProductPage.CartData.CartProductGroup.CartProduct

fun HashMap<CartProduct, Coupon?>.calculateDiscount(): Double {
    var totalDiscount = 0.0
    return if (allCouponsSelected()) {
        values.forEach { coupon -> totalDiscount += coupon?.discountPrice ?: 0.0 }
        totalDiscount
    } else {
        // With no non-type-1 coupon the discounts add up (1000 and 500 give 1500; an empty map
        // gives 0.0). Otherwise the first non-null value in HashMap order counts once.
        values.firstOrNull { it != null }?.discountPrice ?: 0.0
    }
}

fun HashMap<CartProduct, Coupon?>.allCouponsSelected(): Boolean {
    var selected = true
    forEach { (_, coupon) -> if (coupon != null && !coupon.isCouponUsable()) selected = false }
    return selected
}

fun Coupon.isCouponUsable() = this.couponType == 1
