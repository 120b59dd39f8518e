/*
 * Turns a nudge type into a SearchProduct event on the screen's view model;
 * FilterVisibilityContent passes one to showNudge.
 */
package app.search.result

import app.dialog.filter.NudgeType
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

class ProductClickAdapter(private val receiver: SearchResultScreen) : (NudgeType) -> Unit {
    override fun invoke(p1: NudgeType) {
        receiver.viewModel.sendEvent(SearchResultEvent.NudgeEvent.SearchProduct(p1))
    }
}
