/*
 * Renders one bookmarked product of a folder as a ProductItem card inside a Compose list. An
 * instance is a composable function object: the caller builds it with the item's position, data
 * and display options, then invokes it. The card takes its events, current first category and
 * click handler from FolderDetailScreen and its bookmark action from BookmarkState. Most other
 * ProductItem options are fixed, including the three-column layout and no top margin or sequence
 * number.
 */
package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.folder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import bookmark.BookmarkState
import mapper.toProductModelFromSummary
import app.product3.ContentStyle
import product.ListLayout
import app.product3.ProductFontStyle
import product.ProductItem
import app.product3.ProductTag
import brandi.response.ProductListData
import theme.AppTheme
import util.tagFor

/**
 * productIndex feeds both the card's tag and the model's index; useAlpha decides whether alpha is
 * applied at all.
 */
class BookmarkProductListContent(
    private val productIndex: Int,
    private val folderDetail: FolderDetailScreen,
    private val product: ProductListData.ProductDataBean,
    private val bookmarkState: BookmarkState,
    private val spanCount: Int,
    private val paddingValue: Int,
    private val sortOption: ContentStyle,
    private val query: String,
    private val showPrice: Boolean,
    private val showSeller: Boolean,
    private val useAlpha: Boolean,
    private val alpha: Animatable<Float, AnimationVector1D>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The font style comes from create and is then copied with soldOutFontStyle in place of
        // the soldOutTextFontStyle passed to create.
        ProductItem(
            modifier = if (useAlpha) {
                Modifier.graphicsLayer {
                    // Reading the animated value inside the graphicsLayer block applies each new
                    // alpha in the layer step without recomposing the card; with useAlpha false
                    // the animation has no effect on it.
                    this.alpha = this@BookmarkProductListContent.alpha.value
                }
            } else Modifier,
            spanCount = spanCount,
            tag = productIndex.tagFor("BookmarkProduct"),
            paddingValue = paddingValue,
            isTopMargin = false,
            isSingleProduct = false,
            isLastPosition = false,
            isMain = false,
            isMd = false,
            isMyPage = false,
            tagType = ProductTag.None,
            layoutType = ListLayout.THREE,
            product = product,
            mainTabScreenEvents = folderDetail.getEvents(),
            product_model = product.toProductModelFromSummary().apply {
                // The model's index is set to productIndex, the item's position in the list.
                index = productIndex
            },
            categoryName = folderDetail.viewModel.stateFlows.currentFirstCategory
                .resolveValue(folderDetail).name,
            bookmarkState = bookmarkState.action,
            itemHeight = 0,
            listContentStyle = sortOption,
            fontStyle = ProductFontStyle.create(
                sellerNameFontStyle = AppTheme.Palette.sellerNameFontStyle,
                productNameFontStyle = AppTheme.Palette.productNameFontStyle,
                originalPriceFontStyle = AppTheme.Palette.originalPriceFontStyle,
                salePercentFontStyle = AppTheme.Palette.salePercentFontStyle,
                soldOutTextFontStyle = AppTheme.Palette.soldOutTextFontStyle,
            ).copy(
                soldOutTextFontStyle = AppTheme.Palette.soldOutFontStyle,
            ),
            isComparable = false,
            isComparableClickable = false,
            onWishClick = null,
            displaySequenceNumber = false,
            isBlank = false,
            tagText = null,
            isUseTextFilter = true,
            query = query,
            audioVisibility = showPrice,
            audioBroadcastProducts = showSeller,
            onItemClick = folderDetail::selectProductListener,
            onProductImageClick = null,
        )
    }
}
