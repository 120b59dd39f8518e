package app.search.result

import app.dialog.filter.FilterSectionType
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

class SeatAllowedAction(val receiver: SearchResultScreen) : Function2<FilterSectionType, Boolean, Unit> {
    override fun invoke(item: FilterSectionType, selected: Boolean) {
        // Forwards the clicked filter item and its new selected flag to the screen.
        receiver.dispatchFilterClick(item, selected)
    }
}
