/*
 * Callable that takes a TextFieldValue and forwards it, text and selection alike, as a SearchQuery
 * event to the search screen's view model, despite the popularKeyword parameter name.
 */
package app.compose.actions

import androidx.compose.ui.text.input.TextFieldValue
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchAction
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen

/**
 * 6. 검색어 입력
 *
 * 전달된 입력값으로
 * SearchQuery 이벤트를 전달한다.
 */
class KeywordClickReference(
    private val searchScreen: SearchScreen
) :
    (TextFieldValue) -> Unit {

    override fun invoke(popularKeyword: TextFieldValue) {
        searchScreen.viewModel.sendEvent(
            SearchAction.SearchQuery(
                popularKeyword
            )
        )
    }
}
