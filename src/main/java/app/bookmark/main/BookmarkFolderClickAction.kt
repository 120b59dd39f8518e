/*
 * Maps a clicked index to its folder and forwards that folder to the click callback. It then
 * returns the label used for folder items.
 */
package app.bookmark.main

import app.callbacks3.BookmarkFolderLambda
import brandi.response.BookmarkMainData

internal class BookmarkFolderClickAction(
    private val onFolderClick: BookmarkFolderLambda,
    private val folders: List<BookmarkMainData.Data.Folder>,
) : Function1<Int, String> {
    override fun invoke(index: Int): String {
        // An index outside folders throws before the callback runs.
        onFolderClick.invoke(folders[index])
        return "BookmarkFolder"
    }
}
