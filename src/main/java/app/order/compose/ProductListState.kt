/*
 * Screen state that pairs the paged product list with the saved set of selected product id
 * strings.
 */
package app.order.compose

import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer

import java.util.HashSet

import brandi.response.ProductListData

data class ProductListState(
    val productList: PagedListState<ProductListData.ProductDataBean>,
    val selectedProductSet: SavedValueState<HashSet<String>>,
) : StateRenderer
