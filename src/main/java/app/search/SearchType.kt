package app.search

/**
 * What the search screen shows: the keyword home (NONE), autocomplete while a keyword is typed
 * (AUTO_COMPLETE), or the product result (RESULT).
 */
enum class SearchType {
    NONE,
    AUTO_COMPLETE,
    RESULT,
}
