/*
 * Builds a list of at most two days, today then tomorrow, and renders it with DayForecastList.
 */
package app.attendance2

import androidx.compose.runtime.Composable
import brandi.response.DayData
import model.ForecastInfo
import ui.compose.DayForecastList

class StampListContent(private val stampData: ForecastInfo) {
    @Composable
    operator fun invoke() {
        // Either day is skipped when it is null, and with both null the list is empty.
        val dayPeriodCommonList = arrayListOf<DayData>().apply {
            stampData.today?.let { add(it) }
            stampData.tomorrow?.let { add(it) }
        }

        DayForecastList(dayPeriodCommonList)
    }
}
