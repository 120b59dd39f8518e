/*
 * Events for the recent-products view model: delete one product, or reload when the stored history
 * may have changed.
 */
package app.product2

import app.base.ui.PagerScreenEvent
import brandi.response.BookMarkRoute.OrderModelGroup

sealed class RecentProductEvent : PagerScreenEvent {
    sealed class ProductEvent : RecentProductEvent() {
        data class DeleteProduct(val product: OrderModelGroup) : ProductEvent()
        object ReloadEvent : ProductEvent()
    }
}
