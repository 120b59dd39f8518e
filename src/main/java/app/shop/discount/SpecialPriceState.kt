/*
 * Screen state pairing the paged time-sale list with the paged product list, the two sections the
 * special-price screen renders.
 */
package app.shop.discount

import app.base.ui.PagedListState
import app.base.ui.StateRenderer
import brandi.response.MainLuckListData2
import brandi.response.ProductListData

data class SpecialPriceState(
    val timeSaleProductList: PagedListState<MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean>,
    val productList: PagedListState<ProductListData.ProductDataBean>
) : StateRenderer
