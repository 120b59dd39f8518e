package app.main.tracking

import app.base.ui.StateRenderer
import brandi.response.UsersMileageData

/**
 * 장바구니, 포인트, 쿠폰, 리뷰, 알림 개수에 대한 상태
 */
data class NumberState(
    @JvmField val cartCount: Int = 0,
    val point : Long = 0,
    val couponCount : Int = 0,
    val availableReviewCount : Int = 0,
    val alarmCount : Int = 0,
    val usersMileageData: UsersMileageData.DataBean? = null
) : StateRenderer
