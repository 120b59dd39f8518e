/*
 * Callable with no state of its own that, when invoked, sends SearchAction.Navigation.Back to the
 * search screen's view model.
 */
package app.compose.actions

import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchAction
import kr.co.quavorix.brandi_app.app.page.main_search_frag.none_compose.SearchScreen

/**
 * 3. 뒤로 가기
 *
 * 뒤로 가기 이벤트 전달
 */
class ClearSearchReference(
    private val searchScreen: SearchScreen
) :
    () -> Unit {

    override fun invoke() {
        searchScreen.viewModel.sendEvent(SearchAction.Navigation.Back)
    }
}
