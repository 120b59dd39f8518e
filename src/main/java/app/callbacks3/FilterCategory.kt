package app.callbacks3

/**
 * The tabs of the store filter menu, in display order; the tab content branches on the ordinal.
 */
enum class FilterCategory {
    RootCategory,
    Style,
    Age,
    Bookmarked
}
