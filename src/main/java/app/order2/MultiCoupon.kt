package app.order2

import brandi.response.CouponModels.Coupon

/**
 * Whether the chosen coupons are product coupons, each product with its own, rather than one cart
 * coupon that every product of the order maps to: more than one distinct coupon is chosen.
 */
fun isMultiCoupon(coupons: Map<*, Coupon?>): Boolean =
    coupons.values.filterNotNull().distinctBy { it.id }.size > 1
