/*
 * Renders a compact product summary: a 56dp rounded thumbnail darkened by a translucent black tint
 * with a sold-out label on top, then the name and a price line. When a list index, list state and
 * title are all supplied, the row watches its own visibility through ImpressionItemEffect. When
 * the row becomes visible, the effect sets a remembered flag, and ImpressionIndicator draws that
 * flag over the row. The flag only ever goes from false to true, so a row that has been seen stays
 * marked until it leaves composition.
 */
package app.order.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.brandicorp.brandi3.R
import androidx.compose.foundation.lazy.LazyListState
import app.ui.items.ImpressionItemEffect
import app.ui.items.ImpressionIndicator
import analytics.payback.NavItem
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.PriceFormatter
import brandi.response.ProductListData

@Composable
fun ProductItem(
    modifier: Modifier,
    product: ProductListData.ProductDataBean,
    idx: Int? = null,
    categories: NavItem? = null,
    logImpression: LazyListState? = null,
    title: String? = null,
) {
    // Remembered per composition and shared between the impression effect and ImpressionIndicator,
    // so the indicator reads the same flag the impression effect sets.
    val shouldLogged = remember { mutableStateOf(false) }
    // salePercent only decides whether the discount label is shown and what number it displays.
    val discountRate = product.salePercent

    // The impression effect is set up only when all three values are non-null. idx is only checked
    // here and not used anywhere else, and title doubles as the impression item key.
    if (idx != null && logImpression != null && title != null) {
        ImpressionItemEffect(
            itemKey = title,
            listState = logImpression,
        ) { visible ->
            // A row seen in the list is marked once; the mark stays while the row is composed.
            if (visible) shouldLogged.value = true
        }
    }

    // The outer Box stacks ImpressionIndicator on top of the row, because the indicator is drawn
    // after the row.
    Box {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Clipping the container gives the image and the overlaid label the same rounded
            // corners.
            Box(
                modifier = Modifier
                    .size(56.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentAlignment = Alignment.Center,
            ) {
                // 품절 상품 이미지는 어둡게 덮어서 표시
                AsyncImage(
                    model = product.image_thumbnail_url,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxSize()
                        .clip(RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(Color(0x66000000), BlendMode.SrcAtop),
                )
                // The label is drawn with no condition, so every row built by this composable
                // shows the sold-out text centered on its thumbnail.
                PretendardText(
                    text = stringResource(id = R.string.sold_out),
                    style = AppTypography.body1.copy(
                        color = AppColors.surface,
                        fontWeight = FontWeight.SemiBold,
                        textAlign = TextAlign.Center,
                    ),
                )
            }

            Column(
                modifier = Modifier.padding(horizontal = 12.dp),
            ) {
                PretendardText(
                    text = product.name,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.body2.copy(color = AppColors.nameText),
                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                ) {
                    // For example, a salePercent of 30 shows "30%" before the price, while 0 or a
                    // negative value hides the label.
                    if (discountRate > 0) {
                        PretendardText(
                            text = "${discountRate}%",
                            modifier = Modifier.padding(end = 4.dp),
                            style = AppTypography.body1.copy(
                                color = AppColors.discountText,
                                fontWeight = FontWeight.SemiBold,
                            ),
                        )
                    }
                    // The price text is whatever PriceFormatter.format returns for salePrice,
                    // followed by the won suffix.
                    PretendardText(
                        text = "${PriceFormatter.format(product.salePrice)}원",
                        style = AppTypography.body1.copy(
                            color = AppColors.priceText,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    )
                }
            }
        }

        // The flag is read here, so only this Box recomposes when the impression effect flips it.
        ImpressionIndicator(shouldLogged.value)
    }
}
