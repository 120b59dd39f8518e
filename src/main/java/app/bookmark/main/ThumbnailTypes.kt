package app.bookmark.main

/**
 * The thumbnail tabs of the bookmark summary. The top row holds the store tabs (bookmarked and
 * recommended stores), the bottom row the new-product tabs.
 */
enum class ThumbnailTypes(val isTopRow: Boolean) {
    ALL_ON_SALE(true),
    BEFORE_ON_SALE(true),
    OP_ON_SALE(false),
    CL_ON_SALE(false),
}
