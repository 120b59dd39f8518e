package app.epoxy

import app.ui.PriceFormatter

/**
 * Where the user stands against the order's point usage policy (pointState: the least point
 * balance that may be spent; 0 means no minimum): no points at all, a balance under the minimum,
 * or points that can be used. The order discount row picks the point field's look by it.
 */
enum class PointUsageState {
    UserPointZero,
    CumulativePointsAmountBelow,
    PointsAvailable;

    /**
     * The text under the point field: for a balance under the minimum, the minimum the user must
     * hold (as the order screen words checkout error 3031); otherwise the points usable on this
     * order.
     */
    fun getMessage(userPoint: Int, pointState: Int, usablePoint: Double): String = when (this) {
        CumulativePointsAmountBelow ->
            "최소 보유 포인트가 " + PriceFormatter.formatNumber(pointState) + "원 이상인 경우에만 사용 가능해요."
        else -> PriceFormatter.getPointString(usablePoint)
    }

    companion object {
        @JvmStatic
        fun getPointUsageState(userPoint: Int, pointState: Int): PointUsageState = when {
            userPoint <= 0 -> UserPointZero
            userPoint < pointState -> CumulativePointsAmountBelow
            else -> PointsAvailable
        }
    }
}
