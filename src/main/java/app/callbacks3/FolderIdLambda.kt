/*
 * Kind 0 returns a new mutable list that holds only the root category menu. Any other kind casts
 * the argument to a bookmark folder and formats "FolderId" with that folder's id.
 */
package app.callbacks3

import brandi.response.BookmarkMainData
import m3.MessageFormatter

class FolderIdLambda(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> mutableListOf(FilterMenu.RootCategory)
        else -> {
            val folderData = p1 as BookmarkMainData.Data.Folder
            MessageFormatter.format("FolderId", folderData.id)
        }
    }
}
