/*
 * Handler with no arguments that sends the nudge-reset event to the search result screen's view
 * model on each call.
 */
package app.search.result

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen

class SearchResultResetAction(val receiver: SearchResultScreen) : Function0<Unit> {
    override fun invoke() {
        receiver.viewModel.sendEvent(SearchResultEvent.NudgeEvent.NudgeReset)
    }
}
