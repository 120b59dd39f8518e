/*
 * State of the recent-products screen: one saved value holding the products shown in the grid.
 */
package app.product2

import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import brandi.response.BookMarkRoute.OrderModelGroup

data class State(
    val productList: SavedValueState<List<OrderModelGroup>>,
) : PagerScreenState
