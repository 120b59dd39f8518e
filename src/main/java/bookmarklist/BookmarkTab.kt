package bookmarklist

/**
 * Which list a bookmark folder shows: its bookmarked products, products searched with the folder's
 * filter, or recommendations. FolderDetailViewModel.loadContent branches on the ordinal.
 */
enum class BookmarkTab {
    BOOKMARK,
    SEARCH,
    RECOMMAND,
}
