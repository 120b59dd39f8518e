/*
 * Handles an order button tap by sending a GoToFilter event of the Order type with the current
 * product filter, which must be non-null.
 */
package app.category.ui

import app.category3.FilterType
import app.ui.compose.FilterAction

class OrderClickFunction(
    val receiver: CategoryListScreen
) : () -> Unit by {
    val filter = receiver.readSingle(receiver.getNavigator().state.productFilter)!!
    receiver.pagerController.sendEvent(FilterAction.GoToFilter(FilterType.Order, filter))
}
