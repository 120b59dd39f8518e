/*
 * Returns the StampData carried by a SetStampData event, with the received point written into it
 * as its additional point.
 */
package app.attendance2

import app.base.ui.PagerScreenEvent
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceEvent

class AttendanceStateUpdate(private val fragmentSource: PagerScreenEvent, private val receivedPoint: Int) :
    Function1<StampData, StampData> {
    /**
     * The incoming value is ignored, and any other event type makes the cast throw.
     */
    override fun invoke(it: StampData): StampData = (fragmentSource as AttendanceEvent.SetStampData).stampData
        .apply { this.additionalPoint = receivedPoint }
}
