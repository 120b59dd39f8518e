/*
 * Defines every event the search page can emit as one sealed hierarchy: changes to the search type
 * or text, requests to open a keyword's results or a store's detail, saving a recent keyword, and
 * back or close navigation.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import app.base.ui.PagerScreenEvent
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchType
import brandi.response.BookMarkRoute

sealed class SearchAction : PagerScreenEvent {
    data class ChangedSearchType
        (
        val type: SearchType? = null,
    ) : SearchAction()

    data class SearchQuery
        (
        val query: TextFieldValue,
    ) : SearchAction()

    data class SearchResultKeyword
        (
        val keyword: String,
        val inputMethod: String,
        val index: Int?
    ) : SearchAction()

    data class StoreDetailKeyword(
        @JvmField val index: Int,
        @JvmField val sellerData: BookMarkRoute.Seller
    ) : SearchAction()

    data class SaveRecentSearchKeyword(
        val keyword: String?= null
    ) : SearchAction()

    sealed class Navigation : SearchAction() {
        object Back : Navigation()
        object Close : Navigation()
    }
}
