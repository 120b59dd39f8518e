/*
 * Tells the reorderable list whether a dragged item may hover over another item, and logs every
 * check.
 */
package app.bookmark.main

import app.base.ui.DragItem
import app.logging.Logger

internal class BookmarkDragOverCheck : Function2<DragItem, DragItem, Boolean> {
    /**
     * Only the dragged item's value is tested. A non-String value returns false instead of
     * throwing.
     */
    override fun invoke(
        dragItem: DragItem,
        overItem: DragItem,
    ): Boolean {
        Logger.log("canDragOver!!! :: $dragItem -> $overItem")
        // Only folder items accept a dragged item.
        return (dragItem.value as? String)?.let { tp.r_2.p(it, "FolderId", false) } ?: false
    }
}
