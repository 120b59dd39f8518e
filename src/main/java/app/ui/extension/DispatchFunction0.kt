/*
 * Returns a result chosen by kind. Kind 0 tells whether the item keyed by argument is visible and
 * the list is scrolled to its end. Any other kind builds a ProductDetail navigation effect from a
 * cart item and an optional seller. source and argument are cast per kind, so mismatched types
 * throw ClassCastException.
 */
package app.ui.extension

import androidx.compose.foundation.lazy.LazyListState
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors.CartProductItem
import brandi.response.BookMarkRoute
import kr.co.quavorix.brandi_app.app.page.refund.exchange.ExchangeRefundEffect

class DispatchFunction0(
    private val source: Any,
    private val kind: Int,
    private val argument: Any,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val list = source as LazyListState
                val key = argument as String
                // For example, a last visible item at offset 900 with size 100 and a viewport end
                // of 1000 counts as flush, giving true if the keyed item is also visible.
                return list.layoutInfo.visibleItemsInfo.any { it.key == key } &&
                    list.layoutInfo.visibleItemsInfo.lastOrNull()?.let { it.offset + it.size } == list.layoutInfo.viewportEndOffset
            }
            else -> {
                val item = source as CartProductItem
                val sellerEntity = argument as BookMarkRoute.Seller?
                return ExchangeRefundEffect.NavigationEffect.ProductDetail(
                    item,
                    sellerEntity
                )
            }
        }
    }
}
