package storedetail

import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.filter.ProductFilter
import brandi.response.BookMarkRoute
import brandi.response.CategoryData
import brandi.response.ProductListData
import androidx.compose.ui.text.input.TextFieldValue

/**
 * allCategory is put at the head of categories only when the seller has at least one category.
 * isCouponButton is true only when couponFlag is exactly 1.
 */
data class State(
    val seller: SavedValueState<BookMarkRoute.Seller?>,
    val isCouponButton: SavedValueState<Boolean>,
    val isCouponDownloadable: SavedValueState<Boolean>,

    val bestProducts: PagedListState<ProductListData.ProductDataBean>,

    val categories: PagedListState<CategoryData>,
    val products: PagedListState<ProductListData.ProductDataBean>,

    val searchedProducts: PagedListState<ProductListData.ProductDataBean>,
    val searchedTotalCount: SavedValueState<Int?>,

    val allCategory: SavedValueState<CategoryData>,

    val productFilter: SavedValueState<ProductFilter>,

    val searchedKeyword: SavedValueState<String>,
    val tmpSearchKeyword: SavedValueState<TextFieldValue?>,

    val isScrollToCategoryAtFirst: SavedValueState<Boolean>,

    val isShowBottomSpacer: SavedValueState<Boolean>,

    ): PagerScreenState
