package app.category3

/**
 * Which sheet a list's filter bar opens: Order is the sort sheet, Default the filter sheet.
 */
enum class FilterType {
    Order,
    Default,
}
