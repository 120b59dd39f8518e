package kr.co.quavorix.brandi_app.app.page.attendance.weather.search

import app.base.ui.PagerScreenEvent
import app.tabs.TabViewModel
import app.weather.search.SearchResultFactory

class LocationSearchViewModel : TabViewModel() {
    override fun isPagingEnabled(): Boolean = true

    /**
     * The fragment collects this to receive Dismiss effects.
     */
    val effectFlow = emitter

    override fun onLoad() {}

    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is LocationEvent.Dismiss -> {
                // Keep only the first three words of the address
                val data = event.address.split(" ")
                // "A B C D-123" becomes "A B C". Fewer than three words are kept whole. Double
                // spaces yield empty words that count toward the three.
                val query = data.take(3).joinToString(" ")
                emit(SearchResultFactory(event, query))
            }
        }
    }

    override fun onClear() {}
}
