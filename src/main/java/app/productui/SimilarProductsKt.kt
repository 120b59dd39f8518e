/*
 * Shows a titled section holding a horizontally scrolling row of similar product cards.
 * SimilarProductsSection draws the title and then decides how the row appears: when isExpanded is
 * true the row slides in from above, and otherwise it is placed directly with no animation.
 * SimilarProductsList maps each product to a card model and passes it to ProductItem, together
 * with the caller's list state, tracker and click callback. The caller holds the ScrollState, so
 * the row keeps its scroll offset when the section switches between the animated copy and the
 * plain copy.
 */
package app.productui

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import analytics.payback.NavItem
import app.mapper.toProductModelFromSummary
import app.theme.AppColors
import app.product3.ProductFontStyle
import app.product3.ProductItem
import app.product3.ProductTag
import app.product3.FooterContent
import brandi.response.ProductListData.ProductDataBean
import app.ui.compose3.PretendardText as AppText
import app.theme.appTypography

/**
 * The list arguments are only forwarded to SimilarProductsList; this function itself handles the
 * title, the background and the expand animation.
 */
@Composable
fun SimilarProductsSection(
    similarProductList: List<ProductDataBean>,
    scrollState: ScrollState,
    listState: LazyListState,
    title: String?,
    topPadding: Int,
    isExpanded: Boolean = false,
    productColumnKey: String,
    productTypeIconPosition: FooterContent = FooterContent.BottomText,
    onItemClick: ((ProductDataBean, String, LazyListState) -> Unit)? = null,
    productItemHandler: NavItem,
    itemLabel: String?,
) {
    // The first padding lies outside the background, so topPadding and the 30dp bottom gap stay
    // uncoloured, while the 24dp padding after background is an inset inside the coloured area.
    Column(
        modifier = Modifier
            .padding(top = topPadding.dp, bottom = 30.dp)
            .background(AppColors.sectionBackground)
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 24.dp)
    ) {
        AppText(
            text = title.orEmpty(),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            style = appTypography.subtitle.copy(color = AppColors.textTitle)
        )

        // Animated Similar Products Content (the unscoped overload, not ColumnScope's)
        androidx.compose.animation.AnimatedVisibility(
            visible = isExpanded,
            enter = slideInVertically(
                animationSpec = tween(durationMillis = 400),
                initialOffsetY = { -it }
            ),
            exit = fadeOut(animationSpec = tween(durationMillis = 0))
        ) {
            // Checking again inside the animated block removes its content as soon as isExpanded
            // turns false, which matches the 0ms exit, so only the plain copy below remains on
            // screen.
            if (isExpanded) {
                SimilarProductsList(
                    similarProductList,
                    scrollState,
                    listState,
                    productColumnKey,
                    productTypeIconPosition,
                    onItemClick,
                    productItemHandler,
                    itemLabel
                )
            }
        }

        // When the section is collapsed the list is still drawn, just without animation; only the
        // change into the expanded state is animated.
        if (!isExpanded) {
            SimilarProductsList(
                similarProductList,
                scrollState,
                listState,
                productColumnKey,
                productTypeIconPosition,
                onItemClick,
                productItemHandler,
                itemLabel
            )
        }
    }
}

/**
 * Horizontally scrolling row of similar products.
 */
@Composable
fun SimilarProductsList(
    similarProductList: List<ProductDataBean>,
    scrollState: ScrollState,
    listState: LazyListState,
    productColumnKey: String,
    productTypeIconPosition: FooterContent,
    onItemClick: ((ProductDataBean, String, LazyListState) -> Unit)?,
    productItemHandler: NavItem,
    itemLabel: String?,
) {
    // About 3.5 cards fit across, so a partly visible card shows there is more to scroll; on a
    // 360dp screen each card is (360 - 40) / 3.5 ≈ 91.4dp wide.
    val itemWidth = (LocalConfiguration.current.screenWidthDp.dp - 40.dp) / 3.5f
    // This plain scrolling Row composes every product up front rather than lazily; listState is
    // only handed to the cards and does not drive this row's scrolling.
    Row(
        modifier = Modifier.horizontalScroll(scrollState),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Together with the 8dp spacedBy gap, this spacer gives a 16dp inset before the first
        // card, and the trailing spacer gives the same inset after the last.
        Spacer(modifier = Modifier.width(8.dp))
        // One style instance is created per composition and shared by every card.
        val cardStyle = ProductFontStyle()
        similarProductList.forEachIndexed { index, product ->
            val itemInfo = product.toProductModelFromSummary()
            // The card model's title is replaced with itemLabel and its index is set to the card's
            // slot in this list, so every card carries the section label and its own position.
            itemInfo.title = itemLabel
            itemInfo.index = index

            // Impression tracking and bookmarking are both switched off for these cards.
            ProductItem(
                modifier = Modifier
                    .width(itemWidth)
                    .padding(bottom = 24.dp),
                index = index,
                columnKey = productColumnKey,
                productData = product,
                countType = ProductTag.TodayTag,
                footer = productTypeIconPosition,
                tracker = productItemHandler,
                navigator = onItemClick,
                listState = listState,
                listLogInfo = itemInfo,
                topPadding = 0,
                fontStyle = cardStyle,
                trackImpression = false,
                bookmarkPadding = PaddingValues(end = 6.dp, bottom = 6.dp),
                bookmarkEnabled = false,
                bookmarkScreenName = itemLabel
            )
        }
        Spacer(modifier = Modifier.width(8.dp))
    }
}
