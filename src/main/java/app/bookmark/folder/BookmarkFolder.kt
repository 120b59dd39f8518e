package app.bookmark.folder

/**
 * Only FolderBookmark carries an id; TrashBookmark has just a name, defaulting to 휴지통.
 */
sealed class BookmarkFolder(open val name: String) {

    /** The folder's id; the trash has none. */
    val id: String?
        get() = (this as? FolderBookmark)?.folderId

    data class FolderBookmark(
        val folderId: String,
        val folderName: String
    ) : BookmarkFolder(folderName)

    data class TrashBookmark(
        override val name: String = "휴지통"
    ) : BookmarkFolder(name)
}
