package kr.co.quavorix.brandi_app.app.page.main_search_frag.result_compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import analytics.payback.NavItem
import app.base.ui.showContentBox
import app.mapper.toProductModelFromSummary
import app.mapper.toTitleModel
import app.navigation.Navigator
import app.navigation.StoreEvent
import app.product3.ProductItem
import app.product3.ProductTag
import app.productui.SimilarProductsSection
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import brandi.response.ProductListData
import brandi.response.SellerModels
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R

/** The products a row of the search result grid holds. */
private const val GRID_COLUMNS = 3

/** The space above and below a row of the product grid, in dp. */
data class GridPadding(val top: Int, val bottom: Int)

/**
 * The stores found for the keyword, as a row of round store images with their names, ending in a
 * link to every store found. A tap on a store or on the link goes to the given handlers; each
 * store is logged once as shown on the page named pageName. No stores, no row.
 */
@Composable
internal fun StoreList(
    listState: LazyListState,
    stores: List<SellerModels.SellerEntity>,
    onStoreClick: (Int, SellerModels.SellerEntity) -> Unit,
    onMoreClick: () -> Unit,
    pageName: String,
) {
    if (stores.isEmpty()) return
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.background),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        itemsIndexed(stores) { index, store ->
            LaunchedEffect(store) {
                StoreEvent.SendStoreImpressionEvent(
                    amplitudeStoreReferral = store.toTitleModel().apply { this.index = index },
                    actionType = "노출",
                    mainTabName = pageName,
                ).sendEvent()
            }
            Column(
                modifier = Modifier
                    .width(72.dp)
                    .clickable { onStoreClick(index, store) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImage(
                    model = store.imageUrl,
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(52.dp)
                        .clip(CircleShape)
                        .background(AppColors.gray100, CircleShape),
                )
                PretendardText(
                    text = store.name.orEmpty(),
                    modifier = Modifier.padding(top = 6.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center,
                    style = AppTypography.caption.copy(color = AppColors.textPrimary),
                )
            }
        }
        item {
            Image(
                painter = painterResource(R.drawable.ic_arrowright_line_r),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .clickable { onMoreClick() },
            )
        }
    }
}

/**
 * One row of the search result grid: up to three product cards, each counted across the whole
 * grid (row index times three plus its column). A card's tap, which opens the product, and a tap
 * on its bookmark button both hand the product to onProductClick with false, the product being in
 * the grid and not among similar products.
 */
@Composable
internal fun ProductGridRow(
    index: Int,
    listState: LazyListState,
    key: String,
    areaType: String,
    products: List<ProductListData.ProductDataBean>,
    tag: ProductTag,
    padding: GridPadding,
    onProductClick: (ProductListData.ProductDataBean, Boolean) -> Unit,
) {
    showContentBox(
        modifier = Modifier.padding(top = padding.top.dp, bottom = padding.bottom.dp),
        columns = GRID_COLUMNS,
    ) {
        products.forEachIndexed { column, product ->
            val position = index * GRID_COLUMNS + column
            val logInfo = product.toProductModelFromSummary().apply {
                this.index = position
                title = areaType
            }
            ProductItem(
                index = position,
                columnKey = key,
                imageIndex = column,
                productData = product,
                countType = tag,
                tracker = NavItem.SearchResult,
                navigator = { clicked, _, _ -> onProductClick(clicked, false) },
                bookmarkNavigator = Navigator { bookmarked -> onProductClick(bookmarked, false) },
                listState = listState,
                listLogInfo = logInfo,
            )
        }
    }
}

/**
 * Under the grid row holding the product last opened, that product's similar products, once the
 * view model has loaded them for it. A tap on one of them hands it to onProductClick with true.
 */
@Composable
internal fun SearchResultScreen.EtcNudgeArea(
    products: List<ProductListData.ProductDataBean>,
    scrollState: ScrollState,
    listState: LazyListState,
    key: String,
    onProductClick: (ProductListData.ProductDataBean, Boolean) -> Unit,
) {
    val similar = viewModel.flows.similarProductListWithProductId.value(this)
    val similarProducts = similar.productList
    if (similarProducts.isNullOrEmpty() || products.none { it.id == similar.recommendProductId }) return
    SimilarProductsSection(
        similarProductList = similarProducts,
        scrollState = scrollState,
        listState = listState,
        title = null,
        topPadding = 0,
        productColumnKey = key,
        onItemClick = { clicked, _, _ -> onProductClick(clicked, true) },
        productItemHandler = NavItem.SearchResult,
        itemLabel = null,
    )
}
