/*
 * Requests the sold-out bookmark list, runs the result through prepareFlow and then wrapFlow, and
 * collects it with BookmarkResultHandler.
 */
package app.order.compose

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.sold_out.SoldOutViewModel

class RequestBookmarksSoldOutCoroutine(
    val viewModel: SoldOutViewModel,
) : suspend (CoroutineScope) -> Unit {
    @Override
    override suspend fun invoke(p1: CoroutineScope) {
        val result = viewModel.bookmarkRepository.getBookmarks(
            null,
            null,
            null,
            viewModel.isLoading,
            "sold-out",
        )
        val flow = viewModel
            .wrapFlow(viewModel.prepareFlow(result))
        // collectLatest cancels a handler still running when a newer value arrives, so handling of
        // an older result can be cut off by a newer one.
        flow
            .collectLatest(BookmarkResultHandler(viewModel))
    }
}
