package today

import brandi.response.TodayInfoData

/**
 * Pairs the fast list with today's list; either may hold null entries.
 */
data class TodayListValue(
    val fastList: MutableList<TodayInfoData.ShiftBean?>,
    val todayList: MutableList<TodayInfoData.ShiftBean?>
)
