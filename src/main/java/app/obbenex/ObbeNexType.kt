package app.obbenex

/**
 * Which stores' new products the store new-product screen (ObbeNexFragment) lists; passed as its
 * "TYPE" argument.
 */
enum class ObbeNexType {
    BOOKMARKED_STORE,
    RECOMMEND_STORE,
}

/** The list type as the view model and its builder name it. */
typealias StyleFilterData = ObbeNexType

/** The list type as the list items name it. */
typealias ObbeNexETitleType = ObbeNexType
