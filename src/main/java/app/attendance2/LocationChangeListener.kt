/*
 * Fragment result callback that sends DismissEvent through the fragment's view model when the
 * result's isChangedLocation flag is true; the request key is ignored.
 */
package app.attendance2

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceEvent
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceFragment
import kr.co.quavorix.brandi_app.app.page.attendance.AttendanceViewModel

class LocationChangeListener(private val fragment: AttendanceFragment) : Function2<String, Bundle, Unit> {
    override fun invoke(requestKey: String, result: Bundle) {
        // A bundle without this key reads as false, so nothing is sent.
        val isChangedLocation = result.getBoolean("isChangedLocation")

        if (isChangedLocation){
            fragment.viewModel.sendEvent(AttendanceEvent.DismissEvent)
        }
    }
}
