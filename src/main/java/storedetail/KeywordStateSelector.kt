package storedetail

import app.base.ui.PagerScreenEvent

class KeywordStateSelector(val event: PagerScreenEvent) : (String) -> String {
    /**
     * Ignores the current value. The event must be a SearchQuery, or the cast throws.
     */
    override fun invoke(value: String) = (event as ViewAction.Search.SearchQuery).query
}
