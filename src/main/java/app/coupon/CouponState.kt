package app.coupon

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.CouponModels.Coupon

// Ui 에서 변경되는 상태
data class CouponState(
    val isCouponGuideVisible: SavedValueState<Boolean>,
    val isAllCouponDownloadEnabled: SavedValueState<Boolean>,
    val couponList: SavedValueState<List<Coupon>>
) : PagerScreenState
