package storedetail

/**
 * Replaces the searched keyword with the query the action carries.
 */
class KeywordReducer(private val event: ViewAction.Search.SearchQuery) : (String) -> String {
    override fun invoke(current: String): String = event.query
}
