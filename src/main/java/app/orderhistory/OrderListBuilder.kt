/*
 * Fills the lazy column when invoked with its scope: it gets the orders from the paged state
 * through the screen and adds one OrderItemContent item per order, keyed by its position.
 */
package app.orderhistory

import androidx.compose.foundation.lazy.LazyListScope as LazyColumnScope

class OrderListBuilder(
    val screen: OrderHistoryScreen,
    val state: OrderListState
): (LazyColumnScope) -> Unit {

    override fun invoke(scope: LazyColumnScope) {
        state.dataList.items(screen).forEachIndexed { index, item ->
            scope.item("item $index", "oreder item") {
                OrderItemContent(index, item, screen)
            }
        }
    }
}
