/*
 * Copies the resolved receivedPoint into stampState, either at once when animate is true or after
 * 2200 - 100 = 2100 ms otherwise.
 */
package app.attendance2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen

class StampAnimationCoroutine(
    private val screen: AttendanceScreen,
    private val state: AttendanceState,
    private val animate: Boolean,
    private val stampState: MutableState<Int>,
) {
    suspend operator fun invoke() {
        val value = state.receivedPoint.resolveValue(screen).toInt()
        if (animate) {
            stampState.value = value
        } else {
            // This wait is 100 ms shorter than the 2200 ms used in PointAnimationCoroutine.
            delay(2200 - 100)
            stampState.value = value
        }
    }
}
