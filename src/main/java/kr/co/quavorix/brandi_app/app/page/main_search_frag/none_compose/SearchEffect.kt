package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import app.base.ui.Tagged
import brandi.response.BookMarkRoute

/**
 * What SearchViewModel asks the search (keyword) screen to log; SearchScreen.Effect sends each one,
 * and opens the result page of a clicked keyword.
 */
sealed class SearchEffect : Tagged {

    sealed class Log : SearchEffect() {

        /**
         * position is null when the keyword did not come from a ranked list.
         */
        data class KeywordClick(
            val position: Int?,
            val keyword: String,
            val menu: String
        ) : Log()

        object Recent : Log()

        data class StoreDetail(
            val position: Int,
            val store: BookMarkRoute.Seller
        ) : Log()
    }
}
