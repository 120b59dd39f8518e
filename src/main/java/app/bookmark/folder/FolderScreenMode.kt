package app.bookmark.folder

/**
 * Where a folder action started: the folder detail screen, or the folder bottom sheet.
 */
enum class FolderScreenMode {
    DETAIL,
    SHEET,
}
