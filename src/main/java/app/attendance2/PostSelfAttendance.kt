/*
 * Posts the user's self-attendance. On success it updates the screen state and refetches
 * attendance data; on error it sends a navigation event.
 */
package app.attendance2

import androidx.lifecycle.viewModelScope
import app.base.ui.PagedEvent
import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel

/**
 * 출석체크 서비스
 */
fun AttendanceViewModel.postUsersSelfAttendance() {
    viewModelScope.launch {
        // collectLatest cancels the handling of an older result if a newer one arrives.
        filteredFlow(repository.getSelfAttendance().catchFlow()).collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    updateState(state.isTodayAttendance) { true }
                    updateState(state.playAnimationType) { RewardType.STAMP }
                    // Increments the stored count, so 4 becomes 5, and additionalPoint on the next
                    // line is raised by one the same way.
                    updateState(state.numberOfAttendance) { it + 1 }
                    updateState(state.todayStampData) { it.copy(additionalPoint = it.additionalPoint + 1) }

                    // 출석체크 완료한 경우 필요한 데이터를 다시 조회
                    viewModelScope.launch { getUsersSelfAttendance() }
                }

                is Result.Error -> pagedSendEvent(PagedEvent.NavigateEvent)
            }
        }
    }
}
