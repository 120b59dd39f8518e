package app.main.tracking

import app.base.ui.StateRenderer
import app.ui.PriceFormatter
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
) : StateRenderer {
    /** The member's payback money, grouped ("1,000"); empty while no mileage data is loaded. */
    val mileageText: String
        get() = usersMileageData?.let { PriceFormatter.format(it.mileage) }.orEmpty()

    /** The visit (CPV) mileage still to be earned today, grouped; empty without mileage data. */
    val visitMileageText: String
        get() = usersMileageData?.let { PriceFormatter.format(it.possibleVisitMileage) }.orEmpty()

    /** The purchase (CPS) mileage pending confirmation, grouped; empty without mileage data. */
    val pendingMileageText: String
        get() = usersMileageData?.let { PriceFormatter.format(it.pendingMileage) }.orEmpty()
}
