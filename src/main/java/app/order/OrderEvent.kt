/*
 * Screen events for the order screen; ChangeOrder carries the chosen sort option.
 */
package app.order

import app.base.ui.PagerScreenEvent

sealed class OrderEvent : PagerScreenEvent {

    data class ChangeOrder(val order: SortOption) : OrderEvent()

}
