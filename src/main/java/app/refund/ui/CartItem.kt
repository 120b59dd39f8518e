/*
 * Lays out one purchased item as a status line above a row that pairs an 80dp thumbnail with
 * brand, name, option-and-count and price text. Every value arrives already formatted as a string;
 * the composable only spaces out option separators and joins option with count. Tapping the
 * thumbnail calls onClick, and tapping the brand calls onInfoClick when one is given.
 */
package app.refund.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import app.ui.extension.clickable
import coil.compose.AsyncImage

@Composable
fun CartItemRow(
    imageUrl: String?,
    brand: String,
    productName: String,
    option: String,
    count: String,
    price: String,
    status: String,
    onClick: () -> Unit,
    onInfoClick: (() -> Unit)? = null,
) {
    // Puts a space on each side of every slash, e.g. "Black/XL" becomes "Black / XL". An option
    // already written as "Black / XL" would get two spaces on each side.
    val optionText = option.replace("/", " / ")
    // The bottom padding is larger than the top padding, which leaves more room below this item
    // than above it.
    Column(modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 20.dp)) {
        Row(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The status text spans the full width and has no line limit, so a long status wraps
            // onto more lines.
            PretendardText(
                status,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyle(color = AppColors.accent, fontWeight = FontWeight.SemiBold),
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.Top,
        ) {
            // The SrcAtop tint draws the dim overlay colour only where the image has pixels.
            // Because clip comes first in the modifier chain, the corners cut off by the 12dp
            // rounding stay clear.
            AsyncImage(
                model = imageUrl,
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { onClick() },
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(AppColors.dimOverlay, BlendMode.SrcAtop),
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 14.dp),
                verticalArrangement = Arrangement.Center,
            ) {
                // The brand is always clickable, even when onInfoClick is null. In that case the
                // safe call makes a tap do nothing.
                PretendardText(
                    brand,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onInfoClick?.invoke() },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.label.copy(color = AppColors.textSecondary, fontWeight = FontWeight.SemiBold),
                )
                // The product name is limited to one ellipsized line, so the rows below it stay in
                // place however long the name is.
                PretendardText(
                    productName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.body.copy(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold),
                )
                // Option and count are joined with no separator, so any spacing must already be
                // part of count; e.g. "Red" and "1 pc" show as "Red1 pc".
                PretendardText(
                    optionText + count,
                    modifier = Modifier
                        .padding(top = 4.dp)
                        .fillMaxWidth(),
                    style = AppTypography.body.copy(color = AppColors.textTertiary),
                )
                // Price has no width fill and no line limit, so it takes only the width it needs.
                PretendardText(
                    price,
                    modifier = Modifier.padding(top = 6.dp),
                    style = AppTypography.title.copy(color = AppColors.textEmphasis, fontWeight = FontWeight.SemiBold),
                )
            }
        }
    }
}
