package app.product3

/**
 * As a data class, equality compares type, text and isTodayDelivery.
 */
data class TodayProductTagData(
    val type: DeliveryDetailHost,
    val text: String,
    val isTodayDelivery: Boolean
)
