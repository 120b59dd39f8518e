package app.product3

/**
 * As a data class, equality compares type, text and showShippingIcon. showShippingIcon is set when
 * the delivery block the tag came from is absent: the card then shows the shipping icon alone.
 */
data class TodayProductTagData(
    val type: DeliveryDetailHost,
    val text: String,
    val showShippingIcon: Boolean
)
