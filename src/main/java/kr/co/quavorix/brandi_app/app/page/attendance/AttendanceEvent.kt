/*
 * Closed set of attendance-page events: refresh, start of a reward animation, stamp data flagged
 * as today's or not, dismiss, and the stamp confirmation the screen sends when the stamp animation
 * ends.
 */
package kr.co.quavorix.brandi_app.app.page.attendance

import app.attendance2.RewardType
import app.attendance2.StampData
import app.base.ui.PagerScreenEvent

sealed class AttendanceEvent : PagerScreenEvent {
    object RefreshEvent : AttendanceEvent()
    data class PlayAnimation(val playType: RewardType) : AttendanceEvent()
    data class SetStampData(val isToday: Boolean, val stampData: StampData) : AttendanceEvent()

    object DismissEvent : AttendanceEvent()

    sealed class StampEvent : AttendanceEvent() {
        object StampConfirmEvent : StampEvent()
    }
}
