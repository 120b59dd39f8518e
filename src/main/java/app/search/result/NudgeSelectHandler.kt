/*
 * Nudge chip callback that sets the shared selectedState to true, then sends the screen's view
 * model a NudgeChip event carrying its three arguments unchanged.
 */
package app.search.result

import androidx.compose.runtime.MutableState
import app.dialog.filter.NudgeType
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

class NudgeSelectHandler(private val selectedState : MutableState<Boolean>,
                         private val receiver: SearchResultScreen) : (Boolean, Any, NudgeType) -> Unit {
    override fun invoke(p1: Boolean, p2: Any, p3: NudgeType) {
        // The flag is set before the event is sent, so it is already true when the view model gets
        // the event.
        selectedState.value = true
        receiver.viewModel.sendEvent(SearchResultEvent.NudgeEvent.NudgeChip( p1, p2, p3))
    }
}
