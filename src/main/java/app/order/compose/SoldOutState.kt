package app.order.compose

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import brandi.response.ProductListData

/**
 * State of the sold-out bookmarks list: the bookmarked products that are sold out.
 */
data class SoldOutState(
    val productList: PagedListState<ProductListData.ProductDataBean>,
) : PagerScreenState
