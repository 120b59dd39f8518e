/*
 * Two-argument callable that wraps a clicked keyword and its input method into a
 * SearchResultKeyword event for the search screen's view model.
 */
package app.compose.actions

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchAction
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen

/**
 * 8. 검색 결과 클릭
 *
 * keyword + inputMethod 값을 전달한다.
 */
class KeywordClickAction(
    private val searchScreen: SearchScreen
) :
    (String, String) -> Unit {

    override fun invoke(
        autoKeyword: String,
        inputMethod: String
    ) {
        // The first SearchResultKeyword argument is always null; only the keyword and input method
        // come from the caller.
        searchScreen.viewModel.sendEvent(
            SearchAction.SearchResultKeyword(
                null,
                autoKeyword,
                inputMethod
            )
        )
    }
}
