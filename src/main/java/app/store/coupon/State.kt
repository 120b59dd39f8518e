package app.store.coupon

import brandi.response.CouponModels.Coupon
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState

/**
 * 쿠폰 페이지 UI 상태
 */
data class State(
    val isCouponGuideVisible: SavedValueState<Boolean>,

    /**
     * 쿠폰 모두 받기 가능 여부
     */
    val isAllCouponDownloadEnabled: SavedValueState<Boolean>,

    /**
     * 다운 받을 수 있는 쿠폰 리스트
     */
    val couponList: SavedValueState<List<Coupon>>,
) : PagerScreenState
