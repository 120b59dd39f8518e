package app.refund2

// kind 0 resets the delivery payment type to OD; any other kind yields null.
class SendStateResultLambda(
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * The input is ignored, so the result depends only on kind.
     */
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> PaymentMethod.OD
        else -> null
    }
}
