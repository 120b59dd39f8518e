/*
 * Computes a value by kind. Kind 0 checks whether the sticky line is stuck at the list top, and
 * any other kind builds a cart order event from the selected products.
 */
package app.ui.action2

import app.base.list.FilterRepositoryHolder
import cart.CartEvent
import cart.CartViewModel

class StickyLineCheck(private val kind: Int, private val arg: Any) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val listState = arg as FilterRepositoryHolder
                var isStuck = false
                if (!arrayOf<Any?>("stickyLine", listState).contains(null)) {
                    // only the first visible item is looked at
                    isStuck = listState.lazyListState.layoutInfo.visibleItemsInfo
                        .firstOrNull()
                        ?.let { it.key == "stickyLine" && it.offset <= 0 } == true
                }
                isStuck
            }
            else -> {
                val viewModel = arg as CartViewModel
                CartEvent.OrderEvent.OrderFragmentEvent(viewModel
                    .cartState
                    .selectProductList)
            }
        }
    }
}
