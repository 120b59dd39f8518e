package app.refund2

/**
 * The pages of the exchange/refund request, in the order the flow moves through them.
 */
enum class Step {
    REASON,
    DELIVERY_INFO,
    EXPECT_PRICE,
}
