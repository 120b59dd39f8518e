/*
 * Suspend block run in a CoroutineScope that calls scrollState.l with availableDays, then
 * attendanceData.a with null, in that order.
 */
package app.attendance

import gd.s_2
import app.viewport.d_2
import kotlinx.coroutines.CoroutineScope

class MonthlyStampSuspendAction(
    private val scrollState: s_2,
    private val availableDays: Int,
    private val attendanceData: d_2
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollState.l(availableDays)
        attendanceData.a(null)
    }
}
