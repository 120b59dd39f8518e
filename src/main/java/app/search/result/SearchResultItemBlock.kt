/*
 * Renders one page of search result products inside a content box whose column count comes from
 * the screen's pageInfo. For each product it builds a product model and passes it to ProductItem.
 * Each item's index is made absolute across pages, and bookmark and detail clicks go back to the
 * screen.
 */
package app.search.result

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.base.ui.showContentBox
import app.mapper.toProductModelFromSummary
import app.product3.ContentStyle
import app.product3.ProductFontStyle
import app.product3.ProductItem
import app.product3.ProductMediaType
import app.product3.ProductTag
import app.product3.ProductTagVariant
import app.theme.AppTheme
import analytics.payback.NavItem
import kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose.SearchResultScreen
import brandi.response.ProductListData.ProductDataBean

class SearchResultItemBlock(
    private val viewModel: SearchResultScreen,
    private val products: List<ProductDataBean>,
    private val page: Int,
    private val keyword: String?,
    private val itemActions: ProductTag,
    private val listState: LazyListState,
    private val itemCallbacks: ContentStyle,
    private val header: String
) {

    @Composable
    fun LazyItemScope.render() {
        // pageInfo serves both as the column count and as the per-page size in the absolute index
        // below.
        val spacing = viewModel.pageInfo
        showContentBox(
            columnCount = spacing,
        ) {
            // sendStoreEvent is called once per product on every composition of this block.
            products.forEachIndexed { index, product ->
                viewModel.sendStoreEvent()
                val queryState = viewModel.viewModel
                // For example, page 2 with pageInfo 3 and index 1 gives absoluteIndex 7, which
                // assumes every earlier page held exactly pageInfo items.
                val absoluteIndex = page * spacing + index
                val model = product.toProductModelFromSummary().apply {
                    this.index = absoluteIndex
                    // apiParamsJob is resolved for this screen through the view model's log state
                    // source resolver.
                    apiParamsJob = queryState.logState.sourceResolver.resolve(viewModel)
                    // The model's title is a fixed label, while ProductItem's own title argument
                    // receives the keyword, which may be null.
                    title = "검색결과_방금찜한상품"
                }
                // Both onTryBookmark and onClickMoveToProductDetailPageAPI are bound to
                // saveTryBookmarkProductIdAndPosition, and position is the page-local index while
                // index is the absolute one.
                ProductItem(
                    productDataBean = product,
                    index = absoluteIndex,
                    title = keyword,
                    position = index,
                    navItem = NavItem.SearchResult,
                    productItem = model,
                    searchQuery = queryState.query,
                    contentPadding = PaddingValues(top = 6.dp, bottom = 0.dp),
                    customTextStyle = ProductFontStyle(
                        sellerNameFontStyle = AppTheme.Palette.sellerName,
                        productNameFontStyle = AppTheme.Palette.productName,
                        originalPriceFontStyle = AppTheme.Palette.originalPrice,
                        salePercentFontStyle = AppTheme.Palette.salePercent,
                        AppTheme.Palette.salePercent,
                        AppTheme.Palette.productName,
                        soldOutTextFontStyle = AppTheme.Palette.soldOutText,
                    ),
                    itemSpacing = 16,
                    update = true,
                    onTryBookmark = viewModel::saveTryBookmarkProductIdAndPosition,
                    onClickMoveToBrandShop = itemActions,
                    tagVariant = ProductTagVariant.THREE,
                    mediaType = ProductMediaType.Image,
                    listState = listState,
                    moveToProductDetailPageAB1274Callbacks = itemCallbacks,
                    onClickMoveToProductDetailPageAPI = viewModel::saveTryBookmarkProductIdAndPosition,
                )
            }
        }
    }


}
