/*
 * Drives the attendance page by building the page state, fetching the user's attendance on every
 * load, and turning screen events into state updates, attendance posts, one-shot effects or
 * navigation. Every handler reads the shared state object from getState through resolveValue or
 * readState, and writes it through updateState. Effects go out on attendanceEffectFlow, a shared
 * flow with no replay, so only collectors active at emit time receive them. Clearing resets the
 * stamp and animation state and schedules a navigation event for the next midnight.
 */
package kr.co.quavorix.brandi_app.app.page.attendance

import androidx.lifecycle.viewModelScope
import api2.AccountApi
import app.attendance2.AttendanceState
import app.attendance2.AttendanceStateUpdate
import app.attendance2.clearStampState
import app.attendance2.getUsersSelfAttendance
import app.attendance2.postUsersSelfAttendance
import app.attendance2.resetStampState
import app.attendance2.RewardType
import app.attendance2.setAdditionalPoint
import app.attendance2.setNoneState
import app.attendance2.StampData
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.PagedEvent
import app.compose.callbacks.StickyFilterOrAttendanceCheck
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import java.util.Calendar

class AttendanceViewModel(
    val repository: AccountApi
) : TabViewModel() {

    val state = getState<AttendanceState>()
    private val emitter = MutableSharedFlow<kr.co.quavorix.brandi_app.app.page.attendance.AttendanceState>()
    val attendanceEffectFlow: SharedFlow<kr.co.quavorix.brandi_app.app.page.attendance.AttendanceState> = emitter

    /**
     * This block comes after the property declarations, so state and emitter are already set when
     * initialize() runs.
     */
    init {
        initialize()
    }

    companion object {
        const val EMPTY_COUNT = 0
    }

    override fun onClear() {
        // Only these four entries are reset here; isTodayAttendance, both counts and both benefit
        // lists keep their current values.
        updateState(state.attendanceData) { null }
        updateState(state.playAnimationType, setNoneState)
        updateState(state.todayStampData, resetStampState)
        updateState(state.tomorrowStampData, clearStampState)

        // resetJob runs before the launch, and the wait is launched with viewModelJob in its
        // context, so the midnight navigation belongs to that job.
        resetJob()
        viewModelScope.launch(viewModelJob) {
            // Wait until the next midnight
            val calendar = Calendar.getInstance().apply {
                timeInMillis = System.currentTimeMillis()
                // This moves to the same time tomorrow, and the three set calls then zero the
                // hour, minute and second. MILLISECOND is not cleared, so the target keeps the
                // current millisecond part.
                add(Calendar.DATE, 1)
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }
            // For example, at 23:30:15.250 the target is 00:00:00.250 the next day, so timeGap is
            // 1,785,000 ms (29 min 45 s).
            val timeGap = calendar.timeInMillis - System.currentTimeMillis()

            delay(timeGap)

            // This fires once after the wait, and only the next onClear schedules another.
            pagedSendEvent(PagedEvent.NavigateEvent)
        }
    }

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is AttendanceEvent.RefreshEvent -> {
                viewModelScope.launch {
                    postUsersSelfAttendance()
                }
            }

            is AttendanceEvent.SetStampData -> {
                // Both branches first read the chosen stamp's current additionalPoint and pass it
                // with the event into the update, so the stored value carries over; today and
                // tomorrow use different update functions.
                if(event.isToday) {
                    val additionalPoint = state.todayStampData.resolveValue(this).additionalPoint
                    updateState(state.todayStampData, setAdditionalPoint(event, additionalPoint))
                } else {
                    val additionalPoint = state.tomorrowStampData.resolveValue(this).additionalPoint
                    updateState(state.tomorrowStampData, AttendanceStateUpdate(event, additionalPoint))
                }
            }

            is AttendanceEvent.PlayAnimation -> updateState(state.playAnimationType) { event.playType }
            is AttendanceEvent.StampEvent.StampConfirmEvent -> viewModelScope.launch { emitter.emit(StickyFilterOrAttendanceCheck(1, this@AttendanceViewModel).invoke() as kr.co.quavorix.brandi_app.app.page.attendance.AttendanceState) }
            is AttendanceEvent.DismissEvent -> pagedSendEvent(PagedEvent.NavigateEvent)
        }
    }

    override fun createInitialState(): PagerScreenState {
        // Counts start at EMPTY_COUNT (0), both benefit lists start empty, no animation is set and
        // each stamp holds a default StampData.
        return AttendanceState(
            attendanceData = createValueState(null),
            isTodayAttendance = createValueState(false),
            numberOfAttendance = createValueState(EMPTY_COUNT),
            receivedPoint = createValueState(EMPTY_COUNT),
            benefitsToReceiveList = createListState(emptyList()),
            benefitsReceivedList = createListState(emptyList()),
            playAnimationType = createValueState(RewardType.NONE),
            todayStampData = createValueState(StampData()),
            tomorrowStampData = createValueState(StampData())
        )
    }

    override fun isMainMyPage(): Boolean = true

    override fun onLoad() {
        viewModelScope.launch {
            // Runs every time onLoad is called, so the attendance data is fetched again whenever
            // the screen starts.
            getUsersSelfAttendance()
        }
    }

    /**
     * Whether today's stamp can still be taken: true until today's attendance is recorded.
     */
    fun isCheckAvailable(): Boolean = !readState(state.isTodayAttendance)
}
