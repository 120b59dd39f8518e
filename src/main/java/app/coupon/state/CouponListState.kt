package app.coupon.state

import brandi.response.CouponModels

/**
 * A coupon list page as its mappers read it: the counts shown above the list and the coupons of
 * the page. Either part is null until it was loaded.
 */
data class CouponListState(
    val countInfo: CountInfo? = null,
    val couponList: CouponList? = null,
) {

    /** How many coupons the list shows (count) out of all the member's coupons (totalCount). */
    data class CountInfo(
        val count: Int? = null,
        val totalCount: Int? = null,
    )

    /** The coupons of the list, in the order they are shown. */
    data class CouponList(
        val coupons: List<CouponModels.Coupon>? = null,
    )
}
