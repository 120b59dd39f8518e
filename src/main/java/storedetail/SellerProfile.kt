/*
 * Draws a store's profile row, padded 16dp at the sides and 20dp above and below and centred
 * vertically: the store image on the left, with a column to its right holding the bold name over a
 * gray caption of counts.
 */
package storedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose3.PretendardText
import brandi.response.BookMarkRoute
import coil.compose.AsyncImage

/**
 * The store's profile at the top of the store detail list: its image, its name, and how many
 * products it sells and how many users bookmarked it.
 */
@Composable
fun SellerProfile(seller: BookMarkRoute.Seller) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is cropped to fill the 56dp square and then clipped to a circle; the store
        // name is its content description.
        AsyncImage(
            model = seller.imageUrl,
            contentDescription = seller.name,
            contentScale = ContentScale.Crop,
            modifier = Modifier.size(56.dp).clip(CircleShape),
        )
        Column(modifier = Modifier.padding(start = 12.dp)) {
            // A null name shows as empty text.
            PretendardText(
                text = seller.name.orEmpty(),
                style = AppTypography.subtitle.copy(color = AppColors.text, fontWeight = FontWeight.Bold),
            )
            // %,d adds grouping separators for the default locale, so 12345 products and 67
            // bookmarks read "상품 12,345 · 찜 67".
            PretendardText(
                text = "상품 %,d · 찜 %,d".format(seller.productCount, seller.bookmarkCount),
                modifier = Modifier.padding(top = 4.dp),
                style = AppTypography.caption.copy(color = AppColors.gray),
            )
        }
    }
}
