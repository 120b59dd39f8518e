package app.home2

/** The sort order picked on the store list: recommended, popular ("pop") or newest ("reg") first. */
enum class OrderType {
    RECOMMEND,
    POP,
    REG,
}
