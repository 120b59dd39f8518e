package app.bookmark.main

/**
 * The thumbnail tabs of the bookmark summary, each with its title. The top row holds the store
 * tabs (bookmarked and recommended stores), the bottom row the new-product tabs.
 */
enum class ThumbnailTypes(val title: String, val isTopRow: Boolean) {
    ALL_ON_SALE("북마크한 스토어", true),
    BEFORE_ON_SALE("이런 스토어 어때요", true),
    OP_ON_SALE("북마크한 신상 상품", false),
    CL_ON_SALE("MD 추천 상품", false),
}
