package app.compose.actions

import kr.co.quavorix.brandi_app.app.base.database.table.RecentKeywordDataTable
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen

/**
 * 최근 검색어 클릭
 *
 * Sends the tapped recent keyword as a ClickResultKeyword event under the "최근검색어" menu, with
 * no position.
 */
class RecentKeywordClickReference(
    private val searchScreen: SearchScreen
) :
    (RecentKeywordDataTable) -> Unit {

    override fun invoke(recentKeyword: RecentKeywordDataTable) {
        searchScreen.viewModel.sendEvent(
            SearchEvent.ClickResultKeyword(
                null,
                recentKeyword.keyword,
                "최근검색어"
            )
        )
    }
}
