/*
 * Fills the store detail lazy list in a fixed order: the seller profile, coupon button and divider
 * when a seller exists, then a seller-products block, the search bar, and a sticky category header
 * and filter bar only when there is no keyword. After those come a count item, product rows with a
 * footer, and a trailing loading item. Every piece is read from the screen's state each time the
 * builder runs, so the item set follows the state.
 */
package storedetail

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import app.delivery.SectionDivider
import androidx.compose.material.Divider
import androidx.compose.ui.unit.dp
import app.base.ui.chunked
import app.base.list.FilterRepositoryHolder
import brandi.response.CategoryData
import app.theme.AppColors
import app.ui.items.LoadingItem
import app.category3.FooterSection

@OptIn(ExperimentalFoundationApi::class)
class StoreDetailListBuilder(
    private val screen: StoreDetailScreen,
    private val state: StoreDetailState,
    private val products: List<CategoryData>,
    private val keyword: String,
    private val listState: FilterRepositoryHolder,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val seller = state.seller.getOn(screen)
        if (seller != null) {
            scope.item(key = "FirstItemKey") {
                SellerProfile(seller)
            }
            // The coupon button also needs a seller id, so a downloadable coupon with a null id
            // shows no button.
            if (state.isCouponDownloadable.getOn(screen)) {
                val sellerId = seller.id
                if (sellerId != null) {
                    scope.item {
                        CouponDownloadButton(sellerId, screen.valueOf(state.isCouponButton))
                    }
                }
            }
            scope.item {
                SectionDivider()
            }
        }
        val sellerProducts = state.sellerProducts.getOn(screen)
        if (sellerProducts.isNotEmpty()) {
            scope.item {
                CommonLayoutItem(items = sellerProducts)
                Divider(color = AppColors.sectionDivider, thickness = 8.dp)
            }
        }

        if (products.isNotEmpty()) {
            scope.item(key = "StoreSearchKeyword") {
                StoreSearchBar(screen, state)
            }

            if (keyword.isEmpty()) {
                // Category headers
                scope.stickyHeader(key = "Category Filter") {
                    StickyCategoryHeader(products, screen, listState).Content(this)
                }
                // The event is sent while the list is being built, so it fires on every pass in
                // which the flag reads true.
                if (state.isScrollToCategoryAtFirst.getOn(screen)) {
                    screen.viewModel.sendEvent(
                        ViewAction.ScrollToCategory.ScrollToCategoryItemAtFirst()
                    )
                }
                scope.item {
                    ProductFilterBar(screen, state)
                }
            }
        }

        val searchedTotalCount = state.searchedTotalCount.getOn(screen)
        var itemProductList = state.filteredProductList.getOn(screen)
        // The count item appears only when a searched total exists and the filtered list has
        // entries.
        if (searchedTotalCount != null && itemProductList.isNotEmpty()) {
            scope.item { with(NoProductsItem(searchedTotalCount)) { render() } }
        }
        // Without a keyword the full product list replaces the filtered one, so filtered results
        // show only during a search.
        if (keyword.isEmpty()) {
            itemProductList = state.productList.getOn(screen)
        }
        // Product list (chunked into pairs)
        if (itemProductList.isNotEmpty()) {
            // Row keys come from ProductKeyFactory, so the row at index 1 is keyed "Product1".
            val rows = chunked(2, itemProductList)
            scope.itemsIndexed(rows, key = ProductKeyFactory()) { index, row ->
                ProductListContent(row, index, keyword, screen, listState)
            }
            scope.item {
                FooterSection()
            }
        }

        // The loading item comes last, after the footer, whenever the bottom-spacer flag is set.
        if (state.isShowBottomSpacer.getOn(screen)) {
            scope.item {
                LoadingItem()
            }
        }
    }
}
