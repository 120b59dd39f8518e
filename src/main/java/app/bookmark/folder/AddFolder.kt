package app.bookmark.folder

import brandi.response.BookmarkFolderData

/** A folder was created in the folder editor; the sheet and the folder detail screen send it. */
data class AddFolder(
    val folderData: BookmarkFolderData,
) : FolderSheetEvent()
