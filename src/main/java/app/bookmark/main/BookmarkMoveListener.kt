/*
 * Handles a move during a folder drag. It logs both items and derives a folder id from each item's
 * key. Depending on a check over both ids, it marks the dragged folder as selected and sends a
 * MovingFolder event to the host's view model.
 */
package app.bookmark.main

import androidx.compose.runtime.MutableState
import app.base.ui.DragItem
import app.logging.Logger
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkAction
import kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.MainBookmarkScreen

internal class BookmarkMoveListener(
    private val host: MainBookmarkScreen,
    private val selectedFolderState: MutableState<String?>,
) : Function2<DragItem, DragItem, Unit> {
    override fun invoke(
        dragItem: DragItem,
        overItem: DragItem,
    ) {
        Logger.log("onMove!!! :: $dragItem -> $overItem")
        // Folder item keys are "FolderId" followed by the folder id.
        val dragItemInternal = (dragItem.value as? String)?.let { tp.v_2.F(it, "FolderId") }
        val overItemInternal = (overItem.value as? String)?.let { tp.v_2.F(it, "FolderId") }
        if (!nm.t_2.p(null, arrayOf<Any?>(dragItemInternal, overItemInternal))) {
            // The selection is set before the event is sent, so the dragged folder is already
            // marked when the view model handles the move.
            selectedFolderState.value = dragItemInternal!!
            host.viewModel.sendEvent(MainBookmarkAction.FolderAction.MovingFolder(dragItemInternal, overItemInternal!!))
        }
    }
}
