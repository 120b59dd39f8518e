/*
 * Holds the pager screen's state: paged bookmarked and recommended seller lists, and a saved map
 * from string keys to integers.
 */
package app.obbenex

import app.base.ui.PagerScreenState
import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import brandi.response.BookMarkRoute.Seller
import java.util.LinkedHashMap

data class CompositeState(
    val bookmarkedSellerList: PagedListState<Seller>,
    val recommendedSellerList: PagedListState<Seller>,
    val sellerScreenInfoMap : SavedValueState<LinkedHashMap<String, Int>>
) : PagerScreenState
