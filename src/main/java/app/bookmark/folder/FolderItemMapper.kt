/*
 * Maps BookmarkFolderData to a FolderBookmark, copying only its id and name.
 */
package app.bookmark.folder

import brandi.response.BookmarkFolderData

fun BookmarkFolderData.toFolderItem(): BookmarkFolder.FolderBookmark {
  return BookmarkFolder.FolderBookmark(
    folderId = this.folderId,
    folderName = this.folderName,
  )
}
