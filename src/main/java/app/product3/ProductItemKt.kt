/*
 * Renders one product card: a rounded, cropped thumbnail with a sold-out overlay, a bookmark
 * button and an optional delete button, followed, unless hidden, by the name, seller and price
 * block and a row of count and delivery tags. ProductItem works out availability, horizontal
 * padding, price texts and count text from productData and passes them to ProductThumbnail,
 * ProductPriceInfo and ProductCountTags. Clicks on the card and impressions of it are reported to
 * the listener. When tracking is on, ImpressionIndicator is drawn over the card after an
 * impression has fired.
 */
@file:JvmName("ProductItemKt")

package app.product3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import analytics.payback.NavItem
import app.compose.bookmark.ProductBookMarkButton
import app.ui.items.ImpressionItemEffect
import app.ui.items.ImpressionIndicator
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brandicorp.brandi3.R
import app.ui.PriceFormatter.formatNumber
import app.ui.PriceFormatter.formatCount
import app.ui.PriceFormatter.format as formatPrice
import app.proto.NonBlankText
// The recent-product card's model and the product card's styles under this file's names.
import brandi.response.BookMarkRoute.OrderModelGroup as ProductData
import app.ui.extension.clickable as noRippleClickable
import app.product3.ProductTag as ProductActionType
import app.ui.compose3.PretendardText as AppText
import app.unit.textSizeSp
import app.product3.FooterContent as ActionLabelPosition
import app.product3.GridColumns as ProductLayoutType
import app.product3.ProductFontStyle as ProductItemSizes
import app.product3.ContentColors as ProductItemColors
import app.product3.ContentStyle as ProductItemTextStyles

/**
 * Builds the whole card. Sizes, colors and text styles are passed down unchanged to each child, so
 * one style set controls the thumbnail, the price block and the tags alike.
 */
@Composable
fun ProductItem(
    modifier: Modifier? = null,
    index: Int,
    columnIndex: Int = 0,
    productData: ProductData,
    showDeleteButton: Boolean = false,
    showDiscountRate: Boolean,
    showSellerName: Boolean = true,
    actionType: ProductActionType,
    actionLabelPosition: ActionLabelPosition = ActionLabelPosition.BottomText,
    layoutType: ProductLayoutType,
    onDeleteClick: ((ProductData) -> Unit)? = null,
    listener: NonBlankText?,
    bottomPadding: Int = 20,
    sizes: ProductItemSizes,
    colors: ProductItemColors = ProductItemColors(),
    textStyles: ProductItemTextStyles = ProductItemTextStyles(),
    hideInfo: Boolean = false,
    bookmarkPadding: PaddingValues = PaddingValues(end = 8.dp, bottom = 8.dp),
    crossfade: Boolean = true,
    listState: LazyListState?,
    showBookmark: Boolean = true,
    trackBottomSheet: Boolean = false,
    bottomSheetKey: String?,
    logData: NavItem? = null,
) {
    // Local to this card's composition and starts false. It is set to true only inside the
    // impression callback below and is read by ImpressionIndicator at the end of the Box.
    var isShowBottomSheet by remember { mutableStateOf(false) }

    // Tracking runs only when the flag is on and the key, list state and listener are all
    // non-null. Because of this check, the three non-null assertions below cannot throw.
    if (trackBottomSheet && !arrayOf(bottomSheetKey, listState, listener).contains(null)) {
        val key = bottomSheetKey!!
        val state = listState!!
        val sheetListener = listener!!
        // When ImpressionItemEffect invokes its callback, the card switches its indicator on and
        // reports the impression with the same productData and logData that the click handler
        // uses.
        ImpressionItemEffect(key, state) {
            isShowBottomSheet = true
            sheetListener.onProductImpression(productData, logData)
        }
    }

    // An explicit isSellable of true is enough, and otherwise available decides. For example,
    // isSellable null with available true gives an available card, while isSellable false with
    // available false gives the sold-out overlay and no today-delivery tag.
    val isAvailable = productData.isSellable == true || productData.available

    // Horizontal paddings depend on the layout type and the item's column.
    val startPadding: Int
    val endPadding: Int
    // Chosen by the enum's ordinal, so reordering the layout type's constants changes the padding.
    // Ordinal 0 gives 4/4 for every column. Ordinal 1 gives 16/5 for column 0 and 5/16 for any
    // other column. Ordinal 2 gives 16/0, 8/8 and 0/16 for columns 0, 1 and anything higher.
    when (layoutType.ordinal) {
        0 -> {
            startPadding = 4
            endPadding = 4
        }
        1 -> {
            startPadding = if (columnIndex == 0) 16 else 5
            endPadding = if (columnIndex != 0) 16 else 5
        }
        2 -> when (columnIndex) {
            0 -> {
                startPadding = 16
                endPadding = 0
            }
            1 -> {
                startPadding = 8
                endPadding = 8
            }
            else -> {
                startPadding = 0
                endPadding = 16
            }
        }
        else -> throw NoWhenBranchMatchedException()
    }

    // Holds the formatted wish count after a bookmark toggle. Storing a changed value recomposes
    // the info block, which reads it, so currentWishCount() is evaluated again.
    var bookmarkCountText by remember { mutableStateOf("0") }
    // Only Bookmark cards get a toggle callback. For every other action type the bookmark button
    // receives null.
    val onBookmarkClick: ((Boolean) -> Unit)? = if (actionType == ProductActionType.Bookmark) {
        { _ -> bookmarkCountText = formatCount(productData.currentWishCount()) }
    } else {
        null
    }

    Box {
        // A modifier passed by the caller replaces the default chain completely, so the computed
        // start, end and bottom paddings and fillMaxWidth apply only when modifier is null. The
        // click handler is added in both cases.
        Column(
            modifier = (
                modifier ?: Modifier
                    .fillMaxWidth()
                    .padding(start = startPadding.dp, end = endPadding.dp, bottom = bottomPadding.dp)
                ).noRippleClickable {
                // A null listener turns the click into a no-op. The tracking flag is forwarded so
                // the click handler knows whether this card is impression-tracked.
                listener?.onProductClick(productData, trackBottomSheet, logData)
            },
        ) {
            ProductThumbnail(
                index,
                productData,
                productData.imageUrl ?: "",
                showDeleteButton,
                onDeleteClick,
                onBookmarkClick,
                bookmarkPadding,
                sizes,
                colors,
                textStyles,
                isAvailable,
                crossfade,
                showBookmark,
            )
            if (!hideInfo) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 2.dp, top = 8.dp, end = 2.dp),
                ) {
                    val sellerName = productData.sellerName ?: ""
                    val salePriceText: String
                    val showDiscount: Boolean
                    val originalPriceText: String
                    val discountRateText: String
                    val isDiscounted: Boolean
                    // Any non-zero salePercent, negative values included, counts as a discount.
                    // For example, salePercent 20 produces the text "20%" plus a formatted
                    // original price. Whether the rate itself is shown still depends on
                    // showDiscountRate. With zero, only the sale price text is built.
                    if (productData.salePercent != 0) {
                        salePriceText = formatPrice(productData.salePrice) + "원"
                        originalPriceText = formatPrice(productData.price) + "원"
                        discountRateText = "${productData.salePercent}%"
                        showDiscount = showDiscountRate
                        isDiscounted = true
                    } else {
                        salePriceText = formatPrice(productData.salePrice) + "원"
                        showDiscount = false
                        isDiscounted = false
                        originalPriceText = ""
                        discountRateText = ""
                    }
                    ProductPriceInfo(
                        productData.name ?: "",
                        showDiscount,
                        showSellerName,
                        isDiscounted,
                        false,
                        sizes,
                        colors,
                        textStyles,
                        sellerName,
                        originalPriceText,
                        salePercent = discountRateText,
                        productSalePrice = salePriceText,
                        isSellable = isAvailable,
                    )

                    var countText = bookmarkCountText
                    val showCount: Boolean
                    // Counts appear only when isSellable is not explicitly false, so null behaves
                    // like true here. Bookmark cards show the live wish count when it is above 0,
                    // and Purchase cards show the purchase count with its suffix when it is above
                    // 0. For example, 0 wishes hides the count. Every other action type hides it.
                    if (productData.isSellable != false) {
                        if (actionType == ProductActionType.Bookmark) {
                            if (productData.currentWishCount() <= 0) {
                                showCount = false
                            } else {
                                countText = formatCount(productData.currentWishCount())
                                showCount = true
                            }
                        } else if (actionType != ProductActionType.Purchase) {
                            showCount = false
                        } else {
                            val purchaseCount = productData.purchaseCount
                            if (purchaseCount <= 0) {
                                showCount = false
                            } else {
                                countText = formatNumber(purchaseCount) + "개 구매중"
                                showCount = true
                            }
                        }
                    } else {
                        showCount = false
                    }

                    // Cards with action type None skip the whole tag row, including the delivery
                    // tags.
                    if (actionType != ProductActionType.None) {
                        ProductCountTags(
                            actionType,
                            productData.isTodayDelivery && isAvailable,
                            productData.overseasDeliveryImageUrl != null,
                            countText,
                            sizes,
                            colors,
                            textStyles,
                            showCount,
                            PaddingValues(top = 8.dp, end = 2.dp),
                            actionLabelPosition,
                        )
                    }
                }
            }
        }
        // Placed after the Column inside the Box, so it draws on top of the card.
        ImpressionIndicator(isShowBottomSheet)
    }
}

@Composable
fun ProductThumbnail(
    index: Int,
    productData: ProductData,
    imageUrl: String,
    showDeleteButton: Boolean,
    onDeleteClick: ((ProductData) -> Unit)?,
    onBookmarkClick: ((Boolean) -> Unit)?,
    bookmarkPadding: PaddingValues,
    sizes: ProductItemSizes,
    colors: ProductItemColors,
    textStyles: ProductItemTextStyles,
    isAvailable: Boolean,
    crossfade: Boolean,
    showBookmark: Boolean,
) {
    Box {
        // The request is rebuilt on each composition from the URL and the caller's crossfade flag.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(crossfade)
            .build()
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(0.8888889f)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop),
        )
        // Dimmed overlay for products that can't be bought.
        if (!isAvailable) {
            // Declared after the image in the Box, so the tint and label are drawn over the
            // picture. It uses the same clip and aspect ratio so it covers exactly the thumbnail's
            // area.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(10.dp))
                    .aspectRatio(0.8888889f)
                    .background(Color(0x66000000)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppText(
                    "품절",
                    textAlign = TextAlign.Center,
                    style = textStyles.soldOutTextStyle.copy(
                        color = colors.soldOutColor,
                        fontSize = textSizeSp(sizes.soldOutFontSize),
                    ),
                )
            }
        }
        // Declared after the overlay, so it stays visible and tappable on sold-out cards.
        // Visibility and the toggle callback are left to the button itself.
        ProductBookMarkButton(
            productData,
            Modifier.align(Alignment.BottomEnd),
            bookmarkPadding,
            24,
            onBookmarkClick,
            showBookmark,
        )
        if (showDeleteButton) {
            // Declared last, so it sits above everything at the top end. Tapping it passes this
            // card's productData to onDeleteClick, and nothing happens when that callback is null.
            Image(
                painter = painterResource(R.drawable.ic_inputclear_fill_s),
                contentDescription = "",
                modifier = Modifier
                    .padding(4.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .noRippleClickable { onDeleteClick?.invoke(productData) },
            )
        }
    }
}
