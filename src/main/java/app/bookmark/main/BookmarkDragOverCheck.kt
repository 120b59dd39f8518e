package app.bookmark.main

import app.base.ui.DragItem
import logging.AppLogger

/**
 * A key that is not a String always returns false.
 */
internal class BookmarkDragOverCheck : Function2<DragItem, DragItem, Boolean> {
    override fun invoke(
        dragItem: DragItem,
        overItem: DragItem,
    ): Boolean {
        AppLogger.log("canDragOver!!! :: $dragItem -> $overItem")
        // Only folder items accept a dragged item.
        return (dragItem.value as? String)?.let { it.startsWith("FolderId", false) } ?: false
    }
}
