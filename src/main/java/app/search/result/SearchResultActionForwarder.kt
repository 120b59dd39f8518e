package app.search.result

import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Forwards each received value to the view model as a SearchQueryEvent.
 */
internal class SearchResultActionForwarder(private val receiver: SearchResultScreen) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        receiver.viewModel.sendEvent(SearchResultEvent.SearchQuery(value))
    }
}
