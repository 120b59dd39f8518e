package app.dialog.filter

import brandi.response.CouponShopOrdersCompleteData

/**
 * Index 0 turns any list into an empty one. Any other index expects the order data (or null) and yields null.
 */
internal class ClearStateFunction(private val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val list = value as List<*>
                emptyList<Nothing>()
            }
            else -> {
                val orderData = value as CouponShopOrdersCompleteData.DataBean?
                null
            }
        }
    }
}
