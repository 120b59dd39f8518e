/*
 * Collects the user's own attendance from the repository and, for each emitted Result, rewrites
 * the attendance parts of the view-model state. On success it stores the data and the count,
 * derives today's flag and the to-receive and received benefit lists through mapper objects, then
 * fills the today and tomorrow stamps with any bonus point dated today or tomorrow. It ends by
 * calling onVisibilityChanged(false). On error it passes the failure to handleServerData. Within
 * success the order matters, because the today flag is updated before additionalPoint reads it.
 */
package app.attendance2

import app.model.Result
import brandi.response.AttendanceData
import kotlinx.coroutines.flow.collect
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

internal suspend fun AttendanceViewModel.getUsersSelfAttendance() {
    filteredFlow(catchFlow(repository.fetchUsersSelfAttendance())).collect {
        // Every update in this emission goes through the holders taken from this single read of
        // state.
        val currentState = state
        when (it) {
            is Result.Success<*> -> {
                val attendanceList = (it.data as AttendanceData?)?.data
                updateState(currentState.attendanceData) { attendanceList }
                // A null payload counts as zero attendances.
                updateState(currentState.numberOfAttendance) { attendanceList?.numberOfAttendance ?: 0 }
                updateState(currentState.isTodayAttendance, InfoVisibilityMapper(attendanceList) as (Boolean) -> Boolean)

                updateList(currentState.benefitsToReceiveList, FilteredAfterMapper(attendanceList, this, currentState) as (List<AttendanceData.Benefit>) -> List<AttendanceData.Benefit>)
                updateList(currentState.benefitsReceivedList, FilteredBeforeMapper(attendanceList, this, currentState) as (List<AttendanceData.Benefit>) -> List<AttendanceData.Benefit>)
                // Today's bonus is 0 when today is already attended or no data came back;
                // otherwise it is the point of the first additional benefit whose date equals
                // today formatted as yyyy-MM-dd, or 0 if none matches.
                val additionalPoint =
                    if (readState(currentState.isTodayAttendance) || attendanceList == null) 0
                    else {
                        val list = attendanceList.additionalBenefits
                        val point =
                            list?.firstOrNull { it.additionalPointDate == SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time) }?.point
                                ?: 0
                        point
                    }
                // The today stamp is read after the update above, so it sees this emission's
                // value whenever that update applies at once.
                updateState(currentState.todayStampData, BeforeStampMapper(this, currentState, additionalPoint) as (StampData) -> StampData)

                // Tomorrow's bonus ignores the today flag. Its date is now plus one calendar day,
                // so month and year ends roll over through Calendar, and it is matched in the same
                // yyyy-MM-dd form.
                val additionalTodayPoint =
                    if (attendanceList == null) 0
                    else {
                        val list = attendanceList.additionalBenefits
                        val cal = Calendar.getInstance().apply {
                            timeInMillis = System.currentTimeMillis()
                            add(Calendar.DATE, 1)
                        }
                        val point =
                            list?.firstOrNull { it.additionalPointDate == SimpleDateFormat("yyyy-MM-dd").format(cal.time) }?.point
                                ?: 0
                        point
                    }
                updateState(currentState.tomorrowStampData, AfterStampMapper(this, currentState, additionalTodayPoint) as (StampData) -> StampData)

                // Runs only after a successful emission, once all the state updates above have
                // been issued.
                onVisibilityChanged(false)
            }
            is Result.Error -> {
                // On failure both stamps are reset to their defaults and any animation is
                // cancelled, whatever the previous state was.
                handleServerData(it, null)
                updateState(currentState.playAnimationType) { RewardType.NONE }
                updateState(currentState.todayStampData, clearStampState)
                updateState(currentState.tomorrowStampData, resetStampState)
            }
        }
    }
}
