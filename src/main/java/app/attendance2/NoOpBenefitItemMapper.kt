/*
 * Maps every attendance history entry to null, whatever it holds.
 */
package app.attendance2

import brandi.response.AttendanceData

class NoOpBenefitItemMapper : Function1<AttendanceData.AttendanceHistoryData, Any?> {
    override fun invoke(it: AttendanceData.AttendanceHistoryData): Any? = null
}
