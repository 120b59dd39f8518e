package app.order.compose2

import app.base.ui.Tagged
import today.TodayListValue

/**
 * Refresh events, each carrying one replacement value.
 */
sealed class RefreshEvent : Tagged {
    data class RefreshPointValue(val point: Int) : RefreshEvent()
    data class RefreshTodayListValue(
        val todayInfoShiftData: TodayListValue
    ) : RefreshEvent()
}
