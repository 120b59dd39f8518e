package app.search.result

import app.dialog.filter.FilterSectionType
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

class SeatAllowedAction(val receiver: SearchResultScreen) : Function2<FilterSectionType, Boolean, Unit> {
    override fun invoke(item: FilterSectionType, selected: Boolean) {
        // Opens the filter on the nudge's section; the flag tells whether it comes from the nudge.
        receiver.openFilter(item, selected)
    }
}
