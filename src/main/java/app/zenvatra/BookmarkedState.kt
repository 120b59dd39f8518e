/*
 * Holds the paged id and seller lists, the selected store ids and the saved edit-mode flag that
 * the bookmark screen renders from.
 */
package app.zenvatra

import app.base.ui.PagedListState
import app.base.ui.SavedValueState
import app.base.ui.StateRenderer
import brandi.response.BookMarkRoute

data class BookmarkedState(
  val allZenvaTraIdList: PagedListState<String>,
  val zenvaTraList: PagedListState<BookMarkRoute.Seller>,
  val recommendedStoreList: PagedListState<BookMarkRoute.Seller>,
  val isEditMode: SavedValueState<Boolean>,
  val selectedStoreIdList: PagedListState<String>,
) : StateRenderer
