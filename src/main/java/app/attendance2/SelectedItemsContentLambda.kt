/*
 * Adds benefit rows like checkInBenefit, except that renderSummary receives true as its first
 * argument.
 */
package app.attendance2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.attendance.renderSummary
import brandi.response.AttendanceData

/**
 * 강조 표시되는 출석체크 혜택 목록
 */
internal fun LazyListScope.selectedCheckInBenefit(benefits: List<AttendanceData.Benefit>) {
    // Rows follow the order of the list.
    items(benefits) { benefit ->
        renderSummary(true, benefit.frequency, benefit.point)
    }
}
