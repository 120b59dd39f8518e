/*
 * Runs as a Callable that turns each bookmark folder's id and name into a new BookmarkFolderTable
 * row through helper.dao, then reports success to the callback; a null folder list writes nothing
 * but still reports success.
 */
package app.data

import app.intro.SetUserDataCallback
import brandi.response.BookmarkFolderData
import kr.co.quavorix.brandi_app.app.base.database.table.BookmarkFolderTable
import java.util.concurrent.Callable

class BookmarkFolderInsertTask(
    private val helper: BookmarkFolderDao,
    private val folders: List<BookmarkFolderData>?,
    private val callback: SetUserDataCallback
) : Callable<Void> {
    override fun call(): Void? {
        if (folders != null) {
            for (i in folders.indices) {
                val folder = folders[i]
                val table = BookmarkFolderTable()
                table.id = folder.folderId
                table.folderName = folder.folderName
                helper.dao.create(table)
            }
        }
        callback.onSuccess()
        return null
    }
}
