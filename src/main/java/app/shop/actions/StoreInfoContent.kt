/*
 * Draws one ranked seller row: an optional rank number, a round tinted seller image, the name with
 * its tag names, and a bookmark button. The whole row is clickable through PageMoveAction.
 * Impression tracking is registered only when useRecyclerViewDeprecatedFeatures is true. In that
 * case the remembered isTracked flag is shared between ImpressionItemEffect and the
 * ImpressionIndicator drawn over the row. The bookmark button shows only when breadcrumbSource is
 * a NavItem, so callers passing any other source get a row without it.
 */
package app.shop.actions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import tracking.BreadcrumbSource
import analytics.payback.NavItem
import app.compose.bookmark.SellerBookMarkButton
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.ui.compose3.PretendardText
import app.filter.ProductFilter
import app.ui.items.ImpressionIndicator
import app.ui.items.ImpressionItemEffect
import brandi.response.BookMarkRoute.Seller
import app.ui.extension.clickable as clickableItem
import app.theme.AppColors
import app.theme.AppTypography

object StoreInfoContent {
    @JvmStatic
    @Composable
    fun renderStoreInfo(
        sellerEntity: Seller,
        index: Int,
        name: String?,
        useRecyclerViewDeprecatedFeatures: Boolean,
        listState: LazyListState,
        breadcrumbSource: BreadcrumbSource?,
        defaultTrackingPageType: String?,
        isOpen: Boolean = true,
        productfilter: ProductFilter? = null,
        source: String? = null
    ) {
        // Holds the seller's tag names joined with single spaces, so tags "A" and "B" give "A B".
        // With no tags it is empty and the caption line below is skipped.
        val addresses = sellerEntity.tags.joinToString(" ") { it.name }
        // Remembered per composition and starts false. Only ImpressionIndicator reads it here, and
        // OnExpandChanged is handed it to change.
        val isTracked = remember { mutableStateOf(false) }
        if (useRecyclerViewDeprecatedFeatures) {
            // The key combines the index with a fixed suffix, so index 2 gives "2storeInfo", and
            // each row in the list gets its own key.
            ImpressionItemEffect(
                "${index}storeInfo",
                listState,
                OnExpandChanged(
                    isTracked,
                    sellerEntity,
                    index,
                    name,
                    breadcrumbSource,
                    defaultTrackingPageType
                )
            )
        }

        Box {
            // clickableItem comes after padding, so the 16dp top padding lies outside the
            // clickable area.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(top = 16.dp)
                    .clickableItem(
                        onClick = PageMoveAction(
                            sellerEntity,
                            useRecyclerViewDeprecatedFeatures,
                            index,
                            breadcrumbSource,
                            productfilter,
                            name,
                            defaultTrackingPageType
                        )
                    )
            ) {
                // Shows a 1-based rank, so index 0 displays "1". The 24dp minimum width keeps the
                // images aligned whether the rank has one digit or two.
                if (isOpen) {
                    PretendardText(
                        text = "${index + 1}",
                        modifier = Modifier
                            .padding(start = 16.dp)
                            .widthIn(min = 24.dp)
                            .align(Alignment.CenterVertically),
                        style = AppTypography.label.copy(color = Color(0xFFACB3BD))
                    )
                }
                val imageRequestBuilder = ImageRequest.Builder(LocalContext.current)
                imageRequestBuilder.data(sellerEntity.imageUrl)
                imageRequestBuilder.crossfade(true)
                // With the rank shown, its own 16dp start padding already sets the margin, so only
                // 4dp is added. Without it the image takes the 16dp margin itself. SrcAtop tints
                // only where the image has opaque pixels, laying the overlay colour over the photo
                // inside the circle.
                AsyncImage(
                    model = imageRequestBuilder.build(),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = if (isOpen) 4.dp else 16.dp, end = 12.dp)
                        .size(44.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(AppColors.imageOverlay, BlendMode.SrcAtop)
                )
                // weight(1f) takes all width left after the image and the bookmark column, pushing
                // the bookmark column to the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Center
                ) {
                    // A null seller name renders as an empty line, and long names are cut to one
                    // line with an ellipsis.
                    PretendardText(
                        text = sellerEntity.name ?: "",
                        modifier = Modifier.padding(bottom = 2.dp),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.title.copy(
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.SemiBold
                        )
                    )
                    if (addresses.isNotEmpty()) {
                        PretendardText(
                            text = addresses,
                            style = AppTypography.caption.copy(color = Color(0xFFACB3BD))
                        )
                    }
                }
                // The safe cast yields null for a null or non-NavItem breadcrumbSource, leaving
                // this column empty so the name column takes its width.
                Column(
                    modifier = Modifier.align(Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    (breadcrumbSource as? NavItem)?.let { navItem ->
                        SellerBookMarkButton(
                            sellerData = sellerEntity,
                            productCode = source,
                            navItem = navItem
                        )
                    }
                }
            }
            // Composed after the Row in the outer Box, so it is drawn over the whole row.
            ImpressionIndicator(isTracked.value)
        }
    }
}
