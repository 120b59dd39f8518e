/*
 * Fills a lazy list with the attendance page: optional forecast and stamp rows, the attendance
 * item, a check-in benefit section, a past-history section, then a spacer and the notice. The
 * attendance data is read with resolveValue and the benefit lists with snapshotFor, both against
 * the same screen. The two MutableState counters pass unchanged into AttendanceItemContent.
 */
package app.attendance2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import storedetail.StateReducer
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen
import kr.co.quavorix.brandi_app.app.page.attendance.ForecastInfoContent
import brandi.response.AttendanceData

class AttendanceLazyColumnContent(
    private val screen: AttendanceScreen,
    private val state: AttendanceState,
    private val attendanceCountState: MutableState<Int>,
    private val receivedState: MutableState<Int>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.apply {
            val attendanceData: AttendanceData.DataBean? = state.attendanceData.resolveValue(screen)
            // When the resolved data is null, no item is added at all, not even the spacer or the
            // notice.
            attendanceData?.let {
                val attendanceHistory = it.attendanceHistory
                it.forecastInfo?.let { forecastInfo ->
                    if (forecastInfo.isExposureForecast) {
                        item { ForecastInfoContent(forecastInfo, screen).invoke(this) }
                        item { StampListContent(forecastInfo).invoke() }
                    }
                }
                item { AttendanceItemContent(it, screen, state, attendanceCountState, receivedState).invoke(this) }
                val benefitsToReceiveList = state.benefitsToReceiveList.snapshotFor(screen)
                val benefitsReceivedList = state.benefitsReceivedList.snapshotFor(screen)
                // The section appears if either list has entries; with 0 to receive and 2
                // received, the title still shows and checkInBenefit gets the empty list.
                if (benefitsToReceiveList.isNotEmpty() || benefitsReceivedList.isNotEmpty()) {
                    item(content = AttendanceComposables.checkInTitleLambda)
                    checkInBenefit(benefitsToReceiveList)

                    selectedCheckInBenefit(benefitsReceivedList)
                }
                if (attendanceHistory.isNotEmpty()) {
                    item(content = AttendanceComposables.pastHistoryTitleLambda)
                    pastAttendance(attendanceHistory)
                }
                item(content = AttendanceComposables.spacerLambda)
                item(content = AttendanceComposables.noticeLambda)
            }
        }
    }
}
