package app.compose.actions

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchAction
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen

/**
 * 1. 전체 삭제 클릭
 * 전체 삭제 요청 이벤트 전달
 */
class RemoveAllRecentReference(
    private val searchScreen: SearchScreen
) :
    () -> Unit {

    /**
     * This only sends the delete-all event; the view model removes the stored keywords.
     */
    override fun invoke() {
        searchScreen.viewModel.sendEvent(SearchEvent.RecentKeyword.DeleteAll)
    }

}
