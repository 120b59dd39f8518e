/*
 * Adds one lazy row per past-history entry, each rendered by renderMonthlyPoints.
 */
package app.attendance2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.attendance.renderMonthlyPoints
import brandi.response.AttendanceData

/**
 * 지난 참여이력 목록
 */
internal fun LazyListScope.pastAttendance(items: List<AttendanceData.AttendanceHistoryData>) {
    // The month is converted with toString and passed together with that entry's point.
    items(items) { historyData ->
        renderMonthlyPoints(historyData.month.toString(), historyData.point)
    }
}
