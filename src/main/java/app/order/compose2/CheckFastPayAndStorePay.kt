package app.order.compose2

/** The kind of fast pay and store pay check the order sheet runs, by its type number. */
data class CheckFastPayAndStorePay(
    val type: Int,
)
