package kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose

import androidx.compose.ui.text.input.TextFieldValue
import app.base.ui.PagerScreenEvent
import brandi.response.BookMarkRoute

/**
 * What the search (keyword) screen dispatches to its view model.
 */
sealed class SearchEvent : PagerScreenEvent {

    data class UpdateKeyword(val value: TextFieldValue) : SearchEvent()

    object Cancel : SearchEvent()

    object Refresh : SearchEvent()

    /**
     * position is null when the keyword comes from the top bar rather than a list.
     */
    data class ClickResultKeyword(
        val position: Int?,
        val keyword: String,
        val menu: String
    ) : SearchEvent()

    data class StoreClick(
        val index: Int,
        val data: BookMarkRoute.Seller
    ) : SearchEvent()

    sealed class RecentKeyword : SearchEvent() {
        object DeleteAll : RecentKeyword()
        object Track : RecentKeyword()
    }
}
