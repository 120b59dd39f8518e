package app.attendance2

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.AttendanceData

/**
 * Each field is a holder that is read against the screen, either with resolveValue or with
 * snapshotFor. Only attendanceData may carry no value.
 */
data class AttendanceState(
    val attendanceData: SavedValueState<AttendanceData.DataBean?>,
    val isTodayAttendance: SavedValueState<Boolean>,
    val numberOfAttendance: SavedValueState<Int>,
    val receivedPoint: SavedValueState<Int>,
    val benefitsToReceiveList: PagedListState<AttendanceData.Benefit>,
    val benefitsReceivedList: PagedListState<AttendanceData.Benefit>,
    val playAnimationType: SavedValueState<RewardType>,
    val todayStampData: SavedValueState<StampData>,
    val tomorrowStampData: SavedValueState<StampData>,
) : PagerScreenState
