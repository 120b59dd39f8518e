/*
 * Draws one product card for a lazy product list or grid with Jetpack Compose. ProductItem works
 * out edge padding, price strings and the count tag from a ProductDataBean. It then hands them to
 * ProductImageSection for the picture and its overlays, and to ProductPriceInfo, MemberBadge and
 * ProductCountTags for the text block below. Impressions are reported when ImpressionItemEffect
 * fires its callback, and a remembered flag records that for ImpressionIndicator. Click, bookmark,
 * selection and delete actions leave through the tracker, navigator and callback parameters; the
 * only state kept here is the impression flag and the bookmark count text.
 */
@file:JvmName("ProductItemKt2")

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.bookmark.ProductBookMarkButton
import app.ui.PriceFormatter.formatCount
import app.ui.PriceFormatter.formatNumber
import app.ui.PriceFormatter.format as formatNumberText
import app.proto.NonBlankText
import app.ui.extension.clickable as clickableItem
import app.navigation.Navigator
import brandi.response.ProductListData
import app.theme.AppColors
import analytics.payback.NavItem
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.items.ImpressionIndicator
import app.ui.items.ImpressionItemEffect
import app.unit.textSizeSp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.brandicorp.brandi3.R

/**
 * Builds the card from top to bottom: the image section, then (unless hideInfo is set) the name
 * and price block, an optional member badge and the count tags. The impression indicator is drawn
 * last inside the outer Box, so it sits above the whole card.
 */
@Composable
fun ProductItem(
    modifier: Modifier? = null,
    index: Int,
    columnKey: String,
    imageIndex: Int = 0,
    productData: ProductListData.ProductDataBean,
    isFirst: Boolean = false,
    isLast: Boolean = false,
    showTop: Boolean = true,
    showBottom: Boolean = true,
    isLoading: Boolean = false,
    countType: ProductTag = ProductTag.Bookmark,
    spacing: GridColumns = GridColumns.TWO,
    footer: FooterContent = FooterContent.BottomText,
    tracker: NavItem,
    navigator: ((ProductListData.ProductDataBean, String, LazyListState) -> Unit)? = null,
    onDelete: ((ProductListData.ProductDataBean) -> Unit)? = null,
    listState: LazyListState,
    listLogInfo: NonBlankText? = null,
    item: TodayProductTagData? = null,
    topPadding: Int = 20,
    fontStyle: ProductFontStyle = ProductFontStyle(),
    style: ContentStyle = ContentStyle(),
    hideInfo: Boolean = false,
    trackImpression: Boolean = true,
    bookmarkPadding: PaddingValues = PaddingValues(end = 8.dp, bottom = 8.dp),
    countPadding: PaddingValues = PaddingValues(top = 8.dp, end = 2.dp),
    disableHardwareBitmap: Boolean = true,
    trackingKey: String? = null,
    bookmarkEnabled: Boolean = true,
    bookmarkNavigator: Navigator? = null,
    applyPaddingToModifier: Boolean = false,
    bookmarkTrackingKey: String? = null,
    isCheckMode: Boolean = false,
    isChecked: Boolean = false,
    onAction: ((Int) -> Unit)? = null,
    bookmarkScreenName: String? = null
) {
    val salePrice = productData.salePrice
    val saleRate = productData.saleRate
    val colors = ContentColors()

    // remember keeps the flag across recompositions; without it every recomposition would reset it
    // to false and the indicator would lose the impression.
    val isImpressed = remember {
        mutableStateOf(false)
    }
    val isSellable = productData.isSellable
    // Today delivery needs the product flag, a sellable product and no TodayProductTagData; when
    // item is given, MemberBadge covers delivery instead. ProductImageSection repeats this same
    // test for its image footer, so the two must change together.
    val isTodayDelivery = productData.isTodayDelivery && item == null && isSellable
    val isDirectPurchase = productData.isOverseasDelivery

    // When trackImpression is false no effect is registered, so isImpressed stays false for the
    // life of the item.
    if (trackImpression) {
        ImpressionItemEffect(columnKey, listState) {
            isImpressed.value = true
            tracker.onProductImpression(productData, listLogInfo, trackingKey)
        }
    }

    // 열 개수와 열 위치에 따른 좌우 여백
    val startPadding: Int
    val endPadding: Int
    // Padding depends on spacing's ordinal, not its name; ordinals 0, 1 and 2 are handled and any
    // other throws. Ordinal 0 puts 4dp on both sides of every item. For ordinal 1, imageIndex 0
    // gets start 16 and end 5, and other indices get start 5 and end 16, so the outer edges get
    // 16dp and the gap between two neighbours is 5+5=10dp.
    when (spacing.ordinal) {
        0 -> {
            startPadding = 4
            endPadding = 4
        }
        1 -> {
            startPadding = if (imageIndex == 0) 16 else 5
            endPadding = if (imageIndex != 0) 16 else 5
        }
        // Three positions: index 0 is 16/0, index 1 is 8/8, and any other index is 0/16. Each
        // inner gap is then 0+8=8dp, and both outer edges are 16dp.
        2 -> when (imageIndex) {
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

    // Starts at "0" and is rewritten by onBookmarkChanged. The count block reads it only as the
    // fallback for productCount, and it is replaced whenever a count is actually shown.
    val bookmarkCountText = remember { mutableStateOf("0") }
    // The bookmark callback exists only for ProductTag.Bookmark; for other count types the
    // bookmark button gets null. The count follows the bookmark just changed on this device.
    val onBookmarkChanged: ((Boolean) -> Unit)? = if (countType == ProductTag.Bookmark) {
        { _: Boolean ->
            bookmarkCountText.value = formatCount(productData.getAdjustedBookmarkCount())
        }
    } else {
        null
    }

    Box {
        // The computed paddings apply only when modifier is null or applyPaddingToModifier is
        // true; otherwise the caller's modifier is used as given, with no width or padding added.
        val itemModifier = if (modifier != null) {
            if (applyPaddingToModifier) {
                modifier.fillMaxWidth()
                    .padding(start = startPadding.dp, end = endPadding.dp, bottom = topPadding.dp)
            } else {
                modifier
            }
        } else {
            Modifier.fillMaxWidth()
                .padding(start = startPadding.dp, end = endPadding.dp, bottom = topPadding.dp)
        }
        Column(
            modifier = itemModifier.clickableItem {
                // In check mode card clicks are ignored; selection goes through the overlay in
                // ProductImageSection, which calls onAction with index.
                if (!isCheckMode) {
                    tracker.onProductClick(productData, navigator, listLogInfo, trackingKey, columnKey, listState)
                }
            }
        ) {
            // Arguments go by position: isFirst fills showRank, the literal false fills
            // showAdBadge so no ad badge is drawn from here, and isLast fills showDelete.
            ProductImageSection(
                index,
                tracker,
                productData,
                productData.imageUrl,
                isFirst,
                false,
                isLast,
                item,
                footer,
                onDelete,
                onBookmarkChanged,
                bookmarkPadding,
                fontStyle,
                colors,
                style,
                isSellable,
                disableHardwareBitmap,
                bookmarkEnabled,
                columnKey,
                listState,
                bookmarkNavigator,
                bookmarkTrackingKey,
                isCheckMode,
                isChecked,
                onAction,
                bookmarkScreenName
            )

            if (!hideInfo) {
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 2.dp, top = 8.dp, end = 2.dp, bottom = 0.dp)
                ) {
                    // A null seller name becomes an empty brand string; the brand text is still
                    // laid out.
                    val brandName = productData.seller.name ?: ""
                    // A couponPrice of 0 means no coupon, and the resulting null makes
                    // ProductPriceInfo skip the coupon row.
                    val couponPrice = if (productData.couponPrice != 0) {
                        "${formatNumber(productData.couponPrice)}원"
                    } else {
                        null
                    }
                    val productSalePrice: String
                    val productPrice: String
                    val salePercent: String
                    val showPrice: Boolean
                    val hasSale: Boolean
                    // Example: saleRate 20 yields both price strings with 원 appended and the
                    // percent "20%", with showPrice following showTop and hasSale set to true.
                    // saleRate 0 keeps only the sale price string and forces showPrice and hasSale
                    // to false, so neither a struck price nor a percent appears.
                    if (saleRate != 0) {
                        productSalePrice = "${formatNumberText(salePrice)}원"
                        productPrice = "${formatNumberText(productData.price)}원"
                        salePercent = "$saleRate%"
                        showPrice = showTop
                        hasSale = true
                    } else {
                        productSalePrice = "${formatNumberText(salePrice)}원"
                        productPrice = ""
                        salePercent = ""
                        showPrice = false
                        hasSale = false
                    }
                    // Arguments go by position: showBottom fills isFreeDelivery and gates the
                    // brand name. hasSale fills isHeartDelivery and gates the sale percent.
                    // isLoading fills isTodayDelivery and gates both the coupon row and the sale
                    // row's top padding.
                    ProductPriceInfo(
                        productData.name,
                        showPrice,
                        showBottom,
                        hasSale,
                        isLoading,
                        fontStyle,
                        colors,
                        style,
                        brandName,
                        productPrice,
                        couponPrice,
                        salePercent,
                        productSalePrice,
                        isSellable
                    )

                    // 멤버십 배지 영역
                    if (item != null) {
                        // isSellable fills MemberBadge's isTodayDelivery, so a sold-out product
                        // gets neither the badge nor the shipping icon.
                        MemberBadge(isSellable, item)
                    }

                    // 카운트 태그 영역
                    var productCount = bookmarkCountText.value
                    // showCount is true only for sellable products whose chosen count is above
                    // zero. Bookmark uses the adjusted bookmark count, Purchase uses purchaseCount
                    // with the 구매중 suffix, and any other type gives false. Example: Purchase with
                    // purchaseCount 0 hides the count row, but the delivery icons are still drawn.
                    val showCount = if (isSellable) {
                        if (countType == ProductTag.Bookmark) {
                            if (productData.getAdjustedBookmarkCount() <= 0) {
                                false
                            } else {
                                productCount = formatCount(productData.getAdjustedBookmarkCount())
                                true
                            }
                        } else if (countType != ProductTag.Purchase) {
                            false
                        } else {
                            val purchaseCount = productData.purchaseCount
                            if (purchaseCount <= 0) {
                                false
                            } else {
                                productCount = "${formatNumber(purchaseCount)}개 구매중"
                                true
                            }
                        }
                    } else {
                        false
                    }
                    // ProductTag.None drops the whole tag block, delivery icons included. Every
                    // other type still draws the icons even when showCount is false.
                    if (countType != ProductTag.None) {
                        ProductCountTags(
                            productCountInfo = countType,
                            isFreeDelivery = isTodayDelivery,
                            isHeartDelivery = isDirectPurchase,
                            productCount = productCount,
                            fontStyle = fontStyle,
                            colors = colors,
                            style = style,
                            showCount = showCount,
                            countPadding = countPadding,
                            productTypeIconPosition = footer
                        )
                    }
                }
            }
        }
        // Placed after the Column in the same Box, so it draws above the card.
        ImpressionIndicator(isImpressed.value)
    }
}

/**
 * Stacks layers in a Box in drawing order: the image, the sold-out veil, the rank badge, then
 * either the selection veil with its check icon or the bookmark button. After those come the
 * delete icon or ad badge, and last the delivery tag when footer is FooterContent.Image. Later
 * layers draw over earlier ones, so the selection veil covers the image.
 */
@Composable
fun ProductImageSection(
    index: Int,
    tracker: NavItem,
    productData: ProductListData.ProductDataBean,
    imageUrl: String,
    showRank: Boolean,
    showAdBadge: Boolean,
    showDelete: Boolean,
    item: TodayProductTagData?,
    footer: FooterContent,
    onDelete: ((ProductListData.ProductDataBean) -> Unit)?,
    onBookmarkChanged: ((Boolean) -> Unit)?,
    bookmarkPadding: PaddingValues,
    fontStyle: ProductFontStyle,
    colors: ContentColors,
    style: ContentStyle,
    isSellable: Boolean,
    disableHardwareBitmap: Boolean,
    bookmarkEnabled: Boolean,
    columnKey: String,
    listState: LazyListState,
    navigator: Navigator?,
    bookmarkTrackingKey: String?,
    isCheckMode: Boolean,
    isChecked: Boolean,
    onAction: ((Int) -> Unit)?,
    bookmarkScreenName: String?
) {
    Box {
        // The request is rebuilt on every recomposition. allowHardware(false) keeps Coil from
        // decoding into hardware bitmaps when disableHardwareBitmap is set, and crossfade fades
        // the image in once it loads.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .apply {
                if (disableHardwareBitmap) {
                    allowHardware(false)
                }
            }
            .crossfade(true)
            .build()
        // 선택된 상품은 이미지를 어둡게 표시
        val overlayColor = if (isChecked && isCheckMode) Color(0x4D000000) else Color(0x05000000)
        // 0.8888889f is width over height, so a 180dp-wide image is 202.5dp tall. The sold-out and
        // check veils repeat this ratio and the 10dp corners so they cover exactly the image. The
        // SrcAtop tint falls only on the image's own pixels, and unselected items still get a very
        // faint dark wash.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(0.8888889f)
                .clip(RoundedCornerShape(10.dp)),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(overlayColor, BlendMode.SrcAtop)
        )

        // 품절 표시
        if (!isSellable) {
            // Shown only for unsellable products; the soldOut font size and colour come from
            // fontStyle and colors.
            Row(
                modifier = Modifier.fillMaxSize()
                    .clip(RoundedCornerShape(10.dp))
                    .aspectRatio(0.8888889f)
                    .background(Color(0x66000000)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PretendardText(
                    "품절",
                    textAlign = TextAlign.Center,
                    style = style.soldOutTextStyle.copy(
                        color = colors.soldOutColor,
                        fontSize = textSizeSp(fontStyle.soldOutFontSize)
                    )
                )
            }
        }

        // 순위 배지
        if (showRank) {
            // A 30dp square with only the top-start and bottom-end corners rounded, so it fits
            // into the image's rounded top-left corner. The number is index + 1; for example,
            // index 0 shows 1.
            Row(
                modifier = Modifier.width(30.dp)
                    .clip(RoundedCornerShape(topStart = 10.dp, bottomEnd = 10.dp))
                    .background(AppColors.rankBackground)
                    .aspectRatio(1f)
                    .padding(0.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                PretendardText(
                    (index + 1).toString(),
                    style = AppTypography.rankNumber.copy(
                        color = AppColors.rankText,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }

        // Check mode replaces the bookmark button. Unselected items get a light white veil and
        // selected ones none, and a tap on the veil sends index to onAction; a null onAction makes
        // the tap do nothing.
        if (isCheckMode) {
            // 선택 모드 체크 표시
            Box(
                Modifier.fillMaxSize()
                    .clip(RoundedCornerShape(10.dp))
                    .aspectRatio(0.8888889f)
                    .background(if (isChecked) Color.Transparent else Color(0x4DFFFFFF))
                    .clickableItem { onAction?.invoke(index) }
            )
            Image(
                painter = painterResource(
                    if (isChecked) R.drawable.ic_round_check_line_r else R.drawable.ic_round_check_line_n
                ),
                contentDescription = "",
                modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)
            )
        } else {
            // onBookmarkChanged arrives as null unless ProductItem's countType is
            // ProductTag.Bookmark.
            ProductBookMarkButton(
                productData = productData,
                modifier = Modifier.align(Alignment.BottomEnd),
                contentPadding = bookmarkPadding,
                trackingKey = bookmarkTrackingKey,
                tracker = tracker,
                onBookmarkChanged = onBookmarkChanged,
                enabled = bookmarkEnabled,
                columnKey = columnKey,
                listState = listState,
                navigator = navigator,
                screenName = bookmarkScreenName
            )
        }

        // The delete icon wins over the ad badge when both flags are set, and a null onDelete
        // makes the icon a no-op.
        if (showDelete) {
            Image(
                painter = painterResource(R.drawable.ic_inputclear_fill_s),
                contentDescription = "",
                modifier = Modifier.padding(4.dp)
                    .size(24.dp)
                    .align(Alignment.TopEnd)
                    .clickableItem { onDelete?.invoke(productData) }
            )
        } else if (showAdBadge) {
            Image(
                painter = painterResource(R.drawable.ic_ad_badge),
                contentDescription = "",
                modifier = Modifier.padding(6.dp).wrapContentSize().align(Alignment.TopEnd)
            )
        }

        // With FooterContent.Image the delivery tag sits at the image's bottom start, and the
        // today-delivery tag wins over the overseas one. With BottomText, ProductCountTags draws
        // these tags under the text instead.
        if (footer == FooterContent.Image) {
            val isTodayDelivery = productData.isTodayDelivery && item == null && isSellable
            val isDirectPurchase = productData.isOverseasDelivery
            if (isTodayDelivery) {
                Image(
                    painter = painterResource(R.drawable.tag_search_haru),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 6.dp, bottom = 10.dp).align(Alignment.BottomStart)
                )
            } else if (isDirectPurchase) {
                Image(
                    painter = painterResource(R.drawable.tag_search_jiggu),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 6.dp, bottom = 10.dp).align(Alignment.BottomStart)
                )
            }
        }
    }
}

/**
 * Emits brand, name, an optional coupon row, an optional struck price and the sale row as siblings
 * inside the caller's Column. Each text switches to its disabled colour when isSellable is false,
 * except the coupon price, which uses a fixed style.
 */
@Composable
fun ProductPriceInfo(
    productName: String,
    showPrice: Boolean,
    isFreeDelivery: Boolean,
    isHeartDelivery: Boolean,
    isTodayDelivery: Boolean,
    fontStyle: ProductFontStyle,
    colors: ContentColors,
    style: ContentStyle,
    brandName: String,
    productPrice: String,
    couponPrice: String? = null,
    salePercent: String,
    productSalePrice: String,
    isSellable: Boolean
) {
    // 브랜드명
    if (isFreeDelivery) {
        PretendardText(
            brandName,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.brandTextStyle.copy(
                color = if (isSellable) colors.brandColor else colors.brandDisabledColor,
                fontSize = textSizeSp(fontStyle.brandFontSize),
                fontWeight = FontWeight.SemiBold
            )
        )
    }
    PretendardText(
        productName,
        modifier = Modifier.padding(top = 3.dp),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = style.nameTextStyle.copy(
            color = if (isSellable) colors.nameColor else colors.nameDisabledColor,
            fontSize = textSizeSp(fontStyle.nameFontSize)
        )
    )
    // 쿠폰 적용가
    if (isTodayDelivery && couponPrice != null) {
        Row(
            modifier = Modifier.padding(top = 3.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            PretendardText(
                couponPrice,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTypography.coupon.copy(
                    color = AppColors.couponText,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = textSizeSp(15)
                )
            )
            Image(
                painter = painterResource(R.drawable.ic_couponarrow_line),
                contentDescription = null,
                modifier = Modifier.padding(start = 1.dp)
            )
        }
    }
    // 정가
    if (showPrice) {
        // From ProductItem, salePercent is either empty or a value such as "20%", never "0". The
        // price shown here is therefore struck through every time it appears from there.
        PretendardText(
            productPrice,
            modifier = Modifier.padding(top = 4.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.priceTextStyle.copy(
                color = if (isSellable) colors.priceColor else colors.priceDisabledColor,
                fontSize = textSizeSp(fontStyle.priceFontSize),
                textDecoration = if (salePercent != "0") TextDecoration.LineThrough else TextDecoration.None
            )
        )
    }
    // Top padding is 3dp when isTodayDelivery is set, 0dp when a price line sits directly above,
    // and 4dp otherwise.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(top = if (isTodayDelivery) 3.dp else if (showPrice) 0.dp else 4.dp)
    ) {
        // The percent appears only when isHeartDelivery is true and isTodayDelivery is false; the
        // sale price follows in the same row either way.
        if (isHeartDelivery && !isTodayDelivery) {
            PretendardText(
                salePercent,
                modifier = Modifier.padding(end = 4.dp),
                style = style.salePercentTextStyle.copy(
                    color = if (isSellable) colors.salePercentColor else colors.salePercentDisabledColor,
                    fontSize = textSizeSp(fontStyle.salePercentFontSize),
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        PretendardText(
            productSalePrice,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style.salePriceTextStyle.copy(
                color = if (isSellable) colors.salePriceColor else colors.salePriceDisabledColor,
                fontSize = textSizeSp(fontStyle.salePriceFontSize),
                fontWeight = FontWeight.SemiBold
            )
        )
    }
}

/**
 * Only FooterContent.BottomText draws a delivery icon here, and free delivery takes priority over
 * the overseas one. The count row follows only when showCount is true, with the wish icon in front
 * for ProductTag.Bookmark.
 */
@Composable
fun ProductCountTags(
    productCountInfo: ProductTag,
    isFreeDelivery: Boolean,
    isHeartDelivery: Boolean,
    productCount: String,
    fontStyle: ProductFontStyle,
    colors: ContentColors,
    style: ContentStyle,
    showCount: Boolean,
    countPadding: PaddingValues,
    productTypeIconPosition: FooterContent
) {
    if (productTypeIconPosition == FooterContent.BottomText) {
        if (isFreeDelivery) {
            Image(
                painter = painterResource(R.drawable.ic_tag_shipping),
                contentDescription = null,
                modifier = Modifier.padding(top = 8.dp)
            )
        } else if (isHeartDelivery) {
            Image(
                painter = painterResource(R.drawable.tag_shipping_jiggu),
                contentDescription = null,
                modifier = Modifier.padding(top = 8.dp)
            )
        }
    }
    // 상품 카운트 정보
    if (showCount) {
        // countPadding comes from ProductItem's caller, 8dp on top and 2dp at the end by default.
        Row(
            modifier = Modifier.fillMaxWidth().padding(countPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (productCountInfo == ProductTag.Bookmark) {
                Image(
                    painter = painterResource(R.drawable.ic_ico_wish_s),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp)
                )
            }
            PretendardText(
                productCount,
                style = style.countTextStyle.copy(
                    color = colors.countColor,
                    fontSize = textSizeSp(fontStyle.countFontSize)
                )
            )
        }
    }
}

/**
 * Has three outcomes. When isTodayDelivery is false nothing is drawn. When it is true,
 * item.showShippingIcon selects the shipping icon alone; otherwise a tinted badge with the logo
 * and item.text is drawn.
 */
@Composable
fun MemberBadge(isTodayDelivery: Boolean, item: TodayProductTagData) {
    val showBadge: Boolean
    val showShippingIcon: Boolean
    if (isTodayDelivery) {
        if (item.showShippingIcon) {
            showShippingIcon = true
            showBadge = false
        } else {
            showBadge = true
            showShippingIcon = false
        }
    } else {
        showBadge = false
        showShippingIcon = false
    }
    if (showBadge) {
        Row(
            modifier = Modifier.padding(top = 8.dp)
                .wrapContentSize()
                .background(Color(0xFFE0F0FD), RoundedCornerShape(4.dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // 멤버십 로고
            Image(
                painter = painterResource(R.drawable.ic_logo_symbol),
                contentDescription = null,
                modifier = Modifier.padding(start = 4.dp)
            )

            // 멤버십 텍스트
            PretendardText(
                item.text,
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 4.dp),
                style = AppTypography.tag.copy(
                    color = Color(0xFF0F78FF),
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
    } else if (showShippingIcon) {
        Image(
            painter = painterResource(R.drawable.ic_tag_shipping),
            contentDescription = null
        )
    }
}
