package app.search.result

import app.dialog.filter.NudgeType
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

class SeatAllowedAction(val receiver: SearchResultScreen) : Function2<NudgeType, Boolean, Unit> {
    override fun invoke(item: NudgeType, selected: Boolean) {
        // Forwards the clicked filter item and its new selected flag to the screen.
        receiver.dispatchFilterClick(item, selected)
    }
}
