/*
 * Models the search page's target screens as a closed set, so a when over Screen must cover every
 * case; the result and store-detail cases carry the data needed to open them.
 */
package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import app.base.ui.Tagged
import brandi.response.BookMarkRoute

sealed class ScreenAction : Tagged{
    sealed class Screen : ScreenAction() {
        object Empty : Screen()
        data class ScreenSearchResult(
            val query: String,
            val inputMethod: String,
            val index: Int?
        ) : Screen()

        data class StoreDetail(
            val index: Int,
            val storeData: BookMarkRoute.Seller
        ) : Screen()
    }


}
