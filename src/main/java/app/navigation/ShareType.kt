package app.navigation

/**
 * What a share action points at: a store, an event or a product. Each maps to its own link path.
 */
enum class ShareType {
    SHOP,
    EVENT,
    PRODUCT,
}
