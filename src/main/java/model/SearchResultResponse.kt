package model

/**
 * A search answer. searchResult may be absent; its isEnabled flag says whether the result can be
 * used.
 */
data class SearchResultResponse(val searchResult: SearchResult? = null) {
    data class SearchResult(val isEnabled: Boolean = false)
}
