/*
 * Holds two mutable lists of nullable ShiftBean entries: fastList and todayList.
 */
package today

import brandi.response.TodayInfoData

data class TodayListValue(
    @JvmField val fastList: MutableList<TodayInfoData.ShiftBean?>,
    @JvmField val todayList: MutableList<TodayInfoData.ShiftBean?>
)
