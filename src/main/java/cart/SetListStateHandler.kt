/*
 * A list-update function that fires an effect on the cart view model with the empty-cart flag and
 * OrderEventHandler2(3, items), then replaces the old list with the captured items.
 */
package cart

import app.page.best.OrderEventHandler2
import app.base.ui.state

internal class SetListStateHandler(
    private val viewModel: CartViewModel,
    private val items: List<app.base3.list.AddItemHandler<*>>,
) : Function1<List<app.base3.list.AddItemHandler<*>>, List<app.base3.list.AddItemHandler<*>>> {
    override fun invoke(oldList: List<app.base3.list.AddItemHandler<*>>): List<app.base3.list.AddItemHandler<*>> {
        // The effect runs every time the update is applied, and it always runs before the new list
        // is returned.
        viewModel.effects(viewModel.state.isEmptyCart, OrderEventHandler2(3, items))
        return items
    }
}
