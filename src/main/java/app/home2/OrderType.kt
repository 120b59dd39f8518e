package app.home2

/** The sort order picked on the store list: recommended, popular or newest first. */
enum class OrderType {
    RECOMMEND,
    POPULAR,
    NEWEST,
}
