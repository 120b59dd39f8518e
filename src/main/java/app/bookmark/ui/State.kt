/*
 * Declares the saved state of the bookmark product list screen as a single data class implementing
 * PagerScreenState.
 */
package app.bookmark.ui

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import brandi.response.BookMarkRoute
import brandi.response.ProductBookMarkListData
import brandi.response.ProductListData

/**
 * Five paged lists hold category groups, products, guest order groups, selected products and
 * recommended products. Six saved values hold single items: the guest flag, current category,
 * total count, filter and the two edit-mode flags. As a data class, it compares and copies by its
 * eleven fields.
 */
data class ProductListState(
    val isGuest: SavedValueState<Boolean>,
    val firstCategory: PagedListState<ProductBookMarkListData.DataBean.CategoryGroupsBean>,
    val currentFirstCategory: SavedValueState<ProductBookMarkListData.DataBean.CategoryGroupsBean?>,
    val totalProductCount: SavedValueState<Int>,
    val products: PagedListState<ProductListData.ProductDataBean>,
    val guestProductDataList: PagedListState<BookMarkRoute.OrderModelGroup>,
    val productFilter: SavedValueState<ProductFilter?>,
    val selectedProducts: PagedListState<ProductListData.ProductDataBean>,
    val recommendProducts: PagedListState<ProductListData.ProductDataBean>,
    val isSyncedEditMode: SavedValueState<Boolean>,
    val isVisibleBookmarkEditCoachMark: SavedValueState<Boolean>,
) : PagerScreenState
