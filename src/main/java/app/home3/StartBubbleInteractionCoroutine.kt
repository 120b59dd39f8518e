/*
 * Waits 300 ms, turns the my-page view model's refreshing flag on, and turns it back off five
 * seconds later.
 */
package app.home3

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageViewModel

class StartBubbleInteractionCoroutine(
    private val viewModel: MyPageViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        viewModel.setRefreshing(true)
        delay(5000L)
        viewModel.setRefreshing(false)
    }
}
