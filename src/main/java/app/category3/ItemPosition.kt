package app.category3

/**
 * Where an item sits in a row of joined chips (the sort chips of the filter bar): only the outer
 * ends of the row get rounded corners.
 */
enum class ItemPosition {
    First,
    Middle,
    Last,
}
