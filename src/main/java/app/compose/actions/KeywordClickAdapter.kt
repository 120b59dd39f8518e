package app.compose.actions

import brandi.response.KeywordResult
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen

/**
 * 인기 검색어 클릭
 *
 * Sends the tapped popular keyword as a ClickResultKeyword event under the "인기검색어" menu. The
 * rank goes with it one-based, so the first item (index 0) is sent as 1. An item without a keyword
 * sends nothing.
 */
class KeywordClickAdapter(
    private val searchScreen: SearchScreen
) :
    (KeywordResult.Item, Int) -> Unit {

    override fun invoke(item: KeywordResult.Item, index: Int) {
        val keyword = item.keyword ?: return
        searchScreen.viewModel.sendEvent(
            SearchEvent.ClickResultKeyword(
                index + 1,
                keyword,
                "인기검색어"
            )
        )
    }
}
