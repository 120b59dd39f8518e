/*
 * Fills a lazy list with one entry per bank, in list order. It implements Function1 so it can be
 * passed directly where LazyListScope content is expected. Each entry gets its index and the full
 * list, so the row can tell whether it is last.
 */
package app.refund.ui

import androidx.compose.foundation.lazy.LazyListScope
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnBankSelectedFunction
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnCloseFunction
import brandi.response.OrderRequestCancelData

internal class ExchangeItemsBuilder(
    private val items: List<OrderRequestCancelData.DataBean.BanksBean>,
    private val selectedItem: OrderRequestCancelData.DataBean.BanksBean?,
    private val listener: OnBankSelectedFunction,
    private val actions: OnCloseFunction
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {

        items.forEachIndexed { index: Int, item: OrderRequestCancelData.DataBean.BanksBean ->
            val builder: LazyListScope = scope

            // The row object is built once for each bank while the list is being filled, and the
            // item block only invokes it.
            val content = ExchangeItemRow(
                item = item,
                selectedItem = selectedItem,
                index = index,
                items = items,
                listener = listener,
                actions = actions
            )

            // One lazy item is added for each bank; an empty list adds nothing.
            builder.item {
                content(this)
            }
        }
    }
}
