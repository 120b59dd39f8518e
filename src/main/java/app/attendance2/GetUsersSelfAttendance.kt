package app.attendance2

import app.model.Result
import brandi.response.AttendanceData
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel
import java.text.SimpleDateFormat
import java.util.Calendar

internal suspend fun AttendanceViewModel.getUsersSelfAttendance() {
    owner.fetchUsersSelfAttendance().filteredFlow().toResultFlow().collect {
        // Snapshot of the state holders, taken once per emission; every update below targets this
        // snapshot.
        val currentState=state19
        when (it) {
            is Result.Success -> {
                val attendanceList = it.data?.data
                val attendanceData=currentState.attendanceData
                val isTodayAttendance = currentState.isTodayAttendance
                updateState(attendanceData,{AttendanceData(attendanceList)})
                // A missing payload counts as zero attendances rather than keeping the previous
                // count.
                updateState(currentState.numberOfAttendance,{(attendanceList?.numberOfAttendance ?: 0)})
                updateState(currentState.attendanceInfo,{attendanceList})
                updateState(isTodayAttendance,{attendanceList?.isTodayAttendance ?: false})

                updateList(currentState.formattedAttendanceData, {
                    getFormattedFilteredAttendanceData(attendanceList)
                })
                updateList(currentState.formattedAttendanceDataBefore, {
                    getFormattedFilteredAttendanceDataBefore(attendanceList)
                })
                // Zero if today is already stamped or there is no payload. Otherwise it is the
                // point of the benefit whose date equals today's date as yyyy-MM-dd in the default
                // time zone, or zero if none matches.
                val additionalPoint =
                    if (isTodayAttendance.valueOf(this) || attendanceList == null) 0
                    else {
                        val list = attendanceList.additionalBenefits
                        val d =
                            list?.firstOrNull { it.additionalPointDate == SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time) }?.point
                                ?: 0
                        d
                    }
                // The before-stamp flag is read after the update above, so it sees this emission's
                // value whenever that update applies at once.
                updateState(currentState.beforeStamp,{BeforeStamp(currentState.isTodayAttendance.valueOf(this), additionalPoint)} )

                // Unlike the value above, this is computed even when today is already stamped. It
                // looks up the benefit for the following day.
                val additionalTodayPoint =
                    if (attendanceList == null) 0
                    else {
                        val list = attendanceList.additionalBenefits
                        val cal = Calendar.getInstance().apply {
                            timeInMillis = System.currentTimeMillis()
                            // Calendar rolls over month and year ends, so the last day of a month
                            // yields the first of the next.
                            add(Calendar.DATE, 1)
                        }
                        val d =
                            list?.firstOrNull { it.additionalPointDate == SimpleDateFormat("yyyy-MM-dd").format(cal.time) }?.point
                                ?: 0
                        d
                    }
                updateState(currentState.afterStamp,{AfterStamp(currentState.isTodayAttendance.valueOf(this), additionalTodayPoint)} )

                if (attendanceList?.forecastInfo != null)
                    Unit
                else
                    Unit
                if (attendanceList != null) {
                    val benefits = attendanceList.benefits
                    if (benefits != null && benefits.isNotEmpty())
                        Math.ceil((attendanceList.numberOfAttendance + 1) / 5.0)
                }
                // Only a successful response changes the visibility here.
                updateVisibility(false)
            }
            is Result.Error -> {
                // On failure both stamps are forced to fixed end states and any animation is
                // cancelled, whatever the previous state was.
                handleServerData(it, null)
                updateState(currentState.playAnimationType, {RewardType.NONE} )
                updateState(currentState.beforeStamp, {Start})
                updateState(currentState.afterStamp, {Ended} )
            }
        }
    }
}
