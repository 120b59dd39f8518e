/*
 * Holds one coupon tab's saved count response and coupon list, each null until fetched or after
 * clearing.
 */
package app.coupon4

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.AlarmCountResponse
import brandi.response.CouponModels

data class CouponPagerState(
    val couponCount: SavedValueState<AlarmCountResponse?>,
    val couponList: SavedValueState<List<CouponModels.Coupon>?>,
) : PagerScreenState
