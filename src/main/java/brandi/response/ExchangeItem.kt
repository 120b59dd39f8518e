package brandi.response

import androidx.annotation.DrawableRes

/**
 * The order-state tabs of the delivery list and the my-page order row. code is the state's filter
 * id and label its shown name; both start as below and are rewritten from the stored order
 * filters (DeliveryListViewModel.buildDeliveryTabs), so every user sees the same values. count is
 * the number of orders in the state. icon is 0 where the state shows no icon.
 */
enum class ExchangeItem(
    @JvmField var code: Int,
    @JvmField var label: String,
    @JvmField @DrawableRes val icon: Int = 0,
) {
    ALL(0, "\uc804\uccb4"),
    PAYMENT_COMPLETE(1, "\uacb0\uc81c\uc644\ub8cc"),
    DELIVERY_PREPARING(2, "\ubc30\uc1a1\uc900\ube44"),
    DELIVERY_STARTED(3, "\ubc30\uc1a1\uc911"),
    DELIVERY_COMPLETE(4, "\ubc30\uc1a1\uc644\ub8cc"),
    CANCEL_OR_RETURN(5, "\ucde8\uc18c/\ubc18\ud488"),
    EXCHANGE_OR_REFUND(6, "\uad50\ud658/\ud658\ubd88");

    /** The number of orders in this state, as last counted. */
    var count: Int = 0

    /** The state's filter id, the same as code. */
    val id: Int get() = code

    /** The value a filter sends for this state, the same as code. */
    val value: Int get() = code

    /** The shown name, the same as label. */
    val title: String get() = label
}
