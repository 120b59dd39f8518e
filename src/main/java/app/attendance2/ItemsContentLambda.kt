/*
 * Adds one lazy row per benefit via renderSummary, passing false as its first argument.
 */
package app.attendance2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.attendance.renderSummary
import brandi.response.AttendanceData

/**
 * 출석체크 혜택 목록
 */
internal fun LazyListScope.checkInBenefit(benefits: List<AttendanceData.Benefit>) {
    // An empty list adds no rows.
    items(benefits) { benefit ->
        renderSummary(false, benefit.frequency, benefit.point)
    }
}
