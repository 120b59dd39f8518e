/*
 * Holds the new-product page's screen state: the root and first category lists with their
 * selections, the loaded products, the banner URL and the product filter. The view model writes
 * these holders, and composables read them with get(page).
 */
package newproduct

import app.filter.ProductFilter
import brandi.response.CategoryData
import brandi.response.ProductListData
import app.base.ui.PagedListState
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState

public data class PagerNewProductState(
    val rootCategoryList: PagedListState<CategoryData>,
    val firstCategoryList: PagedListState<CategoryData>,
    val currentSelectedRootCategory: SavedValueState<CategoryData>,
    val currentSelectedFirstCategory: SavedValueState<CategoryData?>,
    val mainProductList: PagedListState<ProductListData.ProductDataBean>,
    val newTabBannerUrl: SavedValueState<String?>,
    public val productFilter: SavedValueState<ProductFilter?>
) : PagerScreenState
