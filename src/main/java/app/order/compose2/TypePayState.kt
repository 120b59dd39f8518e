package app.order.compose2

/**
 * The order sheet's payment type state: which fast pay and store pay check applies. Every load of
 * the order sheet resets the check to type 2.
 */
data class TypePayState(
    val checkFastPayAndStorePay: CheckFastPayAndStorePay? = null,
)
