/*
 * Wraps each value it receives in a search-query event and sends that event to the screen's view
 * model.
 */
package app.search.result

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

internal class SearchResultActionForwarder(private val receiver: SearchResultScreen) : (q2.h0_2) -> Unit {
    override fun invoke(value: q2.h0_2) {
        receiver.viewModel.sendEvent(SearchResultEvent.SearchQueryEvent(value))
    }
}
