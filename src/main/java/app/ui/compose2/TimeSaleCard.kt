/*
 * Renders one time-sale product row: a clipped thumbnail sized from the screen width, with a
 * dimming overlay and label when stock is zero, beside the seller name, product name and price
 * block. A tap on the row goes to the optional click handler with the product and its list
 * position. ImpressionItemEffect watches the given LazyListState and key, and when it reports the
 * item visible a remembered flag flips to true. That flag is passed to EmptyItem, which is drawn
 * last inside the outer Box.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.shop.discount.TimeSaleProductClickHandler
import app.theme.AppColors
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.compose3.PretendardText
import app.ui.PriceFormatter
import app.ui.extension.clickable
import app.ui.items.EmptyItem
import app.ui.items.ImpressionItemEffect
import brandi.response.MainLuckListData2

/**
 * listState and itemKey are used only for impression tracking, and position is only forwarded to
 * the click handler.
 */
@Composable
fun TimeSaleItem(
    timeSaleProduct: MainLuckListData2.MainLuckListDataBean.TimeSpecialPriceBean,
    position: Int,
    clickHandler: TimeSaleProductClickHandler?,
    listState: LazyListState,
    itemKey: String
) {
    val price = timeSaleProduct.price
    val salePercent = timeSaleProduct.sale_percent
    // Only an exact zero counts as sold out, so any other quantity, even a negative one, gets the
    // normal styling.
    val isSoldOut = timeSaleProduct.quantity == 0

    // The flag is remembered, so it survives recomposition, and nothing here sets it back to
    // false: once seen, the item stays marked.
    val impressed = remember { mutableStateOf(false) }
    ImpressionItemEffect(
        itemKey = itemKey,
        listState = listState,
        onVisible = { impressed.value = true }
    )

    // 썸네일 너비: (화면 너비 - 48) / 3, 최대 132dp
    val config = LocalConfiguration.current
    val screenWidth = config.screenWidthDp
    // This is integer division in dp: a 360dp screen gives (360 - 48) / 3 = 104, while 480dp gives
    // 144, which the next line caps at 132.
    val i = (screenWidth - 48) / 3
    val dimen = if (i > 132) 132 else i

    val context = LocalContext.current

    // The outer Box stacks EmptyItem over the clickable row instead of placing it inside the Row's
    // horizontal layout.
    Box {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 10.dp)
                .clickable(onClick = { clickHandler?.invoke(timeSaleProduct, position) })
        ) {
            // Only the width is fixed, so the height follows the image, and clip rounds the
            // corners of both the image and the sold-out overlay.
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .width(dimen.dp)
                    .clip(RoundedCornerShape(10.dp))
            ) {
                // The request is rebuilt on every recomposition from the thumbnail URL, with
                // crossfade enabled for when the image arrives.
                val imageRequest = ImageRequest.Builder(context)
                    .data(timeSaleProduct.image_thumbnail_url)
                    .crossfade(true)
                    .build()

                AsyncImage(
                    model = imageRequest,
                    contentDescription = "",
                    modifier = Modifier.fillMaxWidth().background(Color(0xFFD3D7DF)),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop)
                )
                if (isSoldOut) {
                    // fillMaxSize here fills the thumbnail Box, so the translucent layer and its
                    // centred label cover exactly the clipped image area.
                    Box(
                        modifier = Modifier.fillMaxSize()
                            .background(AppColors.textPrimary.copy(alpha = 0.2f)),
                        contentAlignment = Alignment.Center
                    ) {
                        PretendardText(
                            text = "품절",
                            style = TextStyle(
                                color = AppColors.textInverse,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                        )
                    }
                }
            }

            // The text area takes the rest of the row after the thumbnail and is centred
            // vertically against the image height.
            Box(
                modifier = Modifier.fillMaxSize()
                    .padding(horizontal = 16.dp)
                    .align(Alignment.CenterVertically)
            ) {
                Column(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Null seller or product names render as empty text, and every text colour
                    // drops to 40% opacity when the item is sold out.
                    PretendardText(
                        text = timeSaleProduct.seller?.name ?: "",
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = if (isSoldOut) AppColors.textPrimary.copy(alpha = 0.4f) else AppColors.textPrimary,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold
                        )
                    )
                    PretendardText(
                        text = timeSaleProduct.name ?: "",
                        modifier = Modifier.padding(top = 6.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyle(
                            color = if (isSoldOut) AppColors.textSecondary.copy(alpha = 0.4f) else AppColors.textSecondary,
                            fontSize = 13.sp
                        )
                    )
                    // A zero discount shows only the regular price in bold, while any other value,
                    // even a negative one, shows the struck-through price above the percent and
                    // sale_price.
                    if (salePercent == 0) {
                        PretendardText(
                            text = PriceFormatter.getMoneyWon(price),
                            modifier = Modifier.padding(top = 6.dp),
                            style = TextStyle(
                                color = if (isSoldOut) AppColors.textPrimary.copy(alpha = 0.4f) else AppColors.textPrimary,
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    } else {
                        PretendardText(
                            text = PriceFormatter.getMoneyWon(price),
                            modifier = Modifier.padding(top = 6.dp),
                            style = TextStyle(
                                color = if (isSoldOut) AppColors.textOriginalPrice.copy(alpha = 0.4f) else AppColors.textOriginalPrice,
                                fontSize = 14.sp,
                                textDecoration = TextDecoration.LineThrough
                            )
                        )
                        // For example, price 30000 with sale_percent 20 shows the formatted 30000
                        // struck through, then "20%" beside the formatted sale_price. The percent
                        // is printed as given, not derived from the two prices.
                        Row(
                            modifier = Modifier.padding(top = 4.dp)
                        ) {
                            PretendardText(
                                text = "$salePercent%",
                                modifier = Modifier.padding(end = 4.dp),
                                style = TextStyle(
                                    color = if (isSoldOut) AppColors.textDiscount.copy(alpha = 0.4f) else AppColors.textDiscount,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                            PretendardText(
                                text = PriceFormatter.getMoneyWon(timeSaleProduct.sale_price),
                                style = TextStyle(
                                    color = if (isSoldOut) AppColors.textPrimary.copy(alpha = 0.4f) else AppColors.textPrimary,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                    }
                }
            }
        }

        // It comes after the Row so it is drawn above it, and it gets the current impression flag
        // on each recomposition.
        EmptyItem(impressed.value)
    }
}
