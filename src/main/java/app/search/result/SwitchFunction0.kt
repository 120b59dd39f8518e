/*
 * Kind 0 opens the folder bottom sheet for a toast effect's folder and returns Unit; any other
 * kind only builds a tracker event.
 */
package app.search.result

import app.navigation.DialogEvent
import kotlin.jvm.internal.Ref
import kr.co.quavorix.brandi_app.app.page.config_frag.config.TrackingEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.ResultEffect

class SwitchFunction0(val kind: Int, val payload: Any) : Function0<Any> {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val event = payload as ResultEffect.ShowToastWithFolder
                DialogEvent.GoToFolderBottomSheetDialogEvent(event.folderData).dispatch()
                Unit
            }
            else -> {
                val receiver = payload as Ref.ObjectRef<*>
                // The holder's element must be a Number and is truncated, so 3.9 gives a count of
                // 3.
                val count = (receiver.element as Number).toInt()
                TrackingEvent.TrackerEvent.BrazeTracker(count)
            }
        }
    }
}
