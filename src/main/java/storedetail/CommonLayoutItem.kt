/*
 * Shows a horizontal lazy strip of product cards built only from the items list, with no state of
 * its own. Each card is a 110dp column: a cropped image, then a one-line name, then a price row
 * that puts the optional discount rate before the price.
 */
package storedetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import brandi.response.ProductListData
import coil.compose.AsyncImage

/**
 * The seller's best products under the store profile, as a horizontal strip: each product's image,
 * name, and its sale price in won with the discount rate when it has one (else its price).
 */
@Composable
fun CommonLayoutItem(items: List<ProductListData.ProductDataBean>) {
    // The content padding insets the strip's content, so the first card starts 16dp from the left
    // edge and the cards sit 16dp below the top.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Keying by id keeps each card tied to its product when the list changes. Two products
        // with the same id make LazyRow throw.
        items(items, key = { it.id }) { product ->
            Column(modifier = Modifier.width(110.dp)) {
                // Uses the thumbnail and falls back to the full image when the thumbnail is null.
                // aspectRatio(0.8f) makes the height width ÷ 0.8, so 110dp wide gives 137.5dp
                // high, and the clip rounds the corners of the cropped image.
                AsyncImage(
                    model = product.image_thumbnail_url ?: product.image_url,
                    contentDescription = product.name,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().aspectRatio(0.8f).clip(RoundedCornerShape(4.dp)),
                )
                // Long names are cut to one line with an ellipsis.
                PretendardText(
                    text = product.name,
                    modifier = Modifier.padding(top = 6.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.caption.copy(color = AppColors.text),
                )
                Row(modifier = Modifier.padding(top = 2.dp)) {
                    // A rate of zero or less hides the percentage, leaving only the price.
                    if (product.sale_percent > 0) {
                        PretendardText(
                            text = "${product.sale_percent}%",
                            modifier = Modifier.padding(end = 4.dp),
                            style = AppTypography.body2.copy(color = AppColors.primary, fontWeight = FontWeight.Bold),
                        )
                    }
                    // Falls back to price when sale_price is empty. A digits-only value gets
                    // grouping and the won sign, so "12900" becomes "12,900원"; a value that
                    // doesn't parse as a number, such as "12,900", is shown as it is, without 원.
                    PretendardText(
                        text = product.sale_price.ifEmpty { product.price }.let { price ->
                            price.toLongOrNull()?.let { "%,d원".format(it) } ?: price
                        },
                        style = AppTypography.body2.copy(color = AppColors.text, fontWeight = FontWeight.Bold),
                    )
                }
            }
        }
    }
}
