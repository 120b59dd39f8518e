/*
 * Shows the folder nudge bottom sheet for the current normalized search query and the given
 * folders, and wires its two actions back to the screen. Dismissing sends BookmarkDismiss.
 * Choosing a new folder opens the folder editor dialog, and its result comes back through
 * ResultCallbackLambda with kind 0.
 */
package app.search.result

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import analytics.payback.NavItem
import app.navigation.DialogEvent
import app.nudge.NudgeBottomSheet
import folder.editor.FolderEditorTarget
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultEvent
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen
import brandi.response.ProductListData.ProductDataBean

class FolderNudgeContent(
    private val viewModel: SearchResultScreen,
    private val folders: List<ProductDataBean>
) {

    @Composable
    fun AnimatedVisibilityScope.render() {
        // The query is read once per composition for the sheet, while the new-folder handler reads
        // it again when clicked.
        val query = viewModel.viewModel.getNormalizedQuery()
        // The new-folder handler builds an Add target with the current query, calls
        // sendStoreEvent, and only then dispatches the editor dialog event.
        NudgeBottomSheet.renderBottomSheet(
            query = query,
            folders = folders,
            onDismiss = {
                viewModel.viewModel.sendEvent(SearchResultEvent.BookmarkEvent.BookmarkDismiss)
            },
            onNewFolder = {
                val target = FolderEditorTarget.Add(viewModel.viewModel.getNormalizedQuery(), false)
                viewModel.sendStoreEvent()
                val callback = ResultCallbackLambda(0, viewModel)
                val event = DialogEvent.GoToFolderEditorBottomDialogEvent(
                    target = target,
                    navItem = NavItem.SearchResult,
                    callback = callback
                )
                event.dispatch()
            }
        )
    }
}
