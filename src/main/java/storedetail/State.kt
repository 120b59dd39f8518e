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

    ): PagerScreenState {
    /** The store's product list (the category list's products), as the store detail list reads it. */
    val productList: PagedListState<ProductListData.ProductDataBean>
        get() = products

    /** The products found by a search in the store, as the store detail list reads them. */
    val filteredProductList: PagedListState<ProductListData.ProductDataBean>
        get() = searchedProducts

    /** The seller's best products shown under the profile, as the store detail list reads them. */
    val sellerProducts: PagedListState<ProductListData.ProductDataBean>
        get() = bestProducts

    /** The keyword searched in the store, as the screen reads it. */
    val keyword: SavedValueState<String>
        get() = searchedKeyword
}
