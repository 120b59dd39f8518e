package app.orderhistory

import androidx.compose.foundation.lazy.LazyListScope

class OrderListBuilder(
    val screen: OrderHistoryScreen,
    val state: OrderListState
): (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Keys come from the position, so inserting an order ahead of others changes the keys of
        // every later card.
        state.dataList.items(screen).forEachIndexed { index, item ->
            scope.item("item $index", "oreder item") {
                OrderItemContent(index, item, screen)
            }
        }
    }
}
