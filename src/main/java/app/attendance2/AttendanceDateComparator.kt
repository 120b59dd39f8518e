/*
 * Orders items ascending by Benefit frequency; each item must be an AttendanceData.Benefit or the
 * cast throws.
 */
package app.attendance2

import brandi.response.AttendanceData

class AttendanceDateComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as AttendanceData.Benefit).frequency, (o2 as AttendanceData.Benefit).frequency)
}
