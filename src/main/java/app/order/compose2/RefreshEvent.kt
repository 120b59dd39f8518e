/*
 * Tagged refresh events: one carries a point count, the other a today-list value.
 */
package app.order.compose2

import app.base.ui.Tagged
import today.TodayListValue

sealed class RefreshEvent : Tagged {
    data class RefreshPointEvent(val point: Int) : RefreshEvent()
    data class RefreshTodayListEvent(
        val todayInfo: TodayListValue
    ) : RefreshEvent()
}
