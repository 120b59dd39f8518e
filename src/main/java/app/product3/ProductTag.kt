package app.product3

/**
 * What a product card shows under the price: the bookmark count, the purchase count, only the
 * delivery tags (TodayTag), or nothing (None).
 */
enum class ProductTag {
    Bookmark,
    Purchase,
    TodayTag,
    None,
}
