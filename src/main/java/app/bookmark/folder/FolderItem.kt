package app.bookmark.folder

/**
 * A row of the folder sheet's folder list: a stored folder or the trash label. toFolderItem maps a
 * stored folder's data to it, and the trash is appended after the stored folders.
 */
typealias FolderItem = BookmarkFolder
