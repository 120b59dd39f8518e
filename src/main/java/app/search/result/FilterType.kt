package app.search.result

/**
 * Which filter control of the search result was used: SORT flips the sort toggle in place, any
 * other type opens the filter sheet.
 */
enum class FilterType {
    SORT,
    DEFAULT,
}
