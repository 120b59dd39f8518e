package bookmark

/**
 * What a bookmark row points at. BookMarkDataTable stores the ordinal, so new constants go last.
 */
enum class BookmarkDataType {
    PRODUCT,
    STORE,
    REVIEW,
    PAYBACK_STORE
}
