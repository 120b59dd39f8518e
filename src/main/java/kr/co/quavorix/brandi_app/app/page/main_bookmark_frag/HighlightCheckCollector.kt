/*
 * Decides whether the folder count should be shown by checking, after a 500 ms delay, whether the
 * item keyed by the screen's last folder key is fully visible.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag

import androidx.compose.foundation.lazy.LazyListState
import app.ui.items.calculateVisibleRatio
import kotlinx.coroutines.delay
import app.base.ui.uiState

class HighlightCheckCollector(
    private val screen: MainBookmarkScreen,
    private val lazyListState: LazyListState
) {
    suspend operator fun invoke() {
        val viewModel = screen.viewModel
        // With no folders nothing is sent, so the earlier flag stays as it was.
        if (viewModel.bookmarkState.folderList.valueFor(screen).isNotEmpty()) {
            delay(500)
            // If that key is not visible at all, the filter is empty, any gives false and
            // ChangeShowFolderCount(true) is sent.
            val lastVisibleItemInfo = lazyListState.layoutInfo.visibleItemsInfo.filter {
                it.key == screen.lastFolderKey
            }
            // The folder count is shown unless the last folder is fully visible
            val fullyVisibleLastItem =
                lastVisibleItemInfo.any { calculateVisibleRatio(lazyListState, it) == 100f }
            viewModel.sendEvent(MainBookmarkAction.ChangeShowFolderCount(!fullyVisibleLastItem))
        }
    }
}
