/*
 * Trash screen state: paged lists of product ids as strings and of product beans.
 */
package app.product.compose

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import brandi.response.ProductListData

data class State(
    val totalIdList: PagedListState<String>,
    val productList: PagedListState<ProductListData.ProductDataBean>,
) : PagerScreenState
