/*
 * Maps every benefit to null, whatever it holds.
 */
package app.attendance2

import brandi.response.AttendanceData

class NoOpBenefitMapper : Function1<AttendanceData.Benefit, Any?> {
    override fun invoke(it: AttendanceData.Benefit): Any? = null
}
