/*
 * Ignores its input and always returns an empty list; RecentProductViewModel.onClear uses it to
 * reset the product list.
 */
package app.product2

import brandi.response.BookMarkRoute.OrderModelGroup

class EmptyStateReducer : (List<OrderModelGroup>) -> List<OrderModelGroup> {
    override fun invoke(p1: List<OrderModelGroup>): List<OrderModelGroup> {
        return emptyList()
    }
}
