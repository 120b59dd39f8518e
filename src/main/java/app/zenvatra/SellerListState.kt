/*
 * Wraps a single paged list of seller beans as renderable screen state.
 */
package app.zenvatra

import app.base.ui.PagedListState
import app.base.ui.StateRenderer
import brandi.response.PbSellerInfoMainData

data class SellerListState(
  val sellerList: PagedListState<PbSellerInfoMainData.SellerBean>,
) : StateRenderer
