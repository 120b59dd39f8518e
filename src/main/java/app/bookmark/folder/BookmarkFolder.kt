package app.bookmark.folder

/**
 * Only FOLDER carries an id; TRASH_CAN has just a name, defaulting to 휴지통.
 */
sealed class BookmarkFolder(open val name: String) {

    data class FOLDER(
        val folderId: String,
        override val name: String
    ) : BookmarkFolder(name)

    data class TRASH_CAN(
        override val name: String = "휴지통"
    ) : BookmarkFolder(name)
}
