/*
 * Copies the resolved numberOfAttendance into pointState, either at once when animate is true or
 * after a 2200 ms delay otherwise.
 */
package app.attendance2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceScreen

class PointAnimationCoroutine(
    private val screen: AttendanceScreen,
    private val state: AttendanceState,
    private val animate: Boolean,
    private val pointState: MutableState<Int>,
) {
    suspend operator fun invoke() {
        val value = state.numberOfAttendance.resolveValue(screen).toInt()
        if (animate) {
            pointState.value = value
        } else {
            // The wait suspends only this coroutine; cancelling it first leaves pointState
            // unchanged.
            delay(2200)
            pointState.value = value
        }
    }
}
