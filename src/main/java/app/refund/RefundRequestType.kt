package app.refund

/**
 * Whether an exchange/refund request is an exchange or a refund; label is the word the screens put
 * before "요청".
 */
enum class RefundRequestType(@JvmField val label: String) {
    EXCHANGE("교환"),
    REFUND("환불"),
}
