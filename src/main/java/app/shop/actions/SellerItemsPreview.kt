/*
 * Draws a horizontal row of up to three product thumbnails for one seller, with an optional
 * bookmark button over each, and hooks impression and click handlers onto them. The count is
 * capped once in bKeep, and the loop, the last-item padding and the bookmark inset all rely on it.
 * The remembered DLManager flag is passed to ExposureLogHandler only when showThumbnail is true.
 * The ImpressionIndicator drawn over the row reads that flag, so it shows whatever state the
 * handler leaves in it. When the seller has no item list, nothing at all is composed.
 */
package app.shop.actions

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import tracking.BreadcrumbSource
import bookmark.ProductBookMarkButtonDetailed
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.filter.ProductFilter
import app.ui.items.ImpressionIndicator
import app.ui.items.ImpressionItemEffect
import brandi.response.BookMarkRoute.Seller
import app.ui.extension.clickable as clickableItem

object SellerItemsPreview {
    @JvmStatic
    @Composable
    fun renderSellerItems(
        sellerEntity: Seller,
        tallThumbnails: Boolean = false,
        productFilter: ProductFilter?,
        breadcrumbSource: BreadcrumbSource?,
        flager: String? = null,
        isOpen: Boolean,
        showThumbnail: Boolean,
        listState: LazyListState,
        analyticsRef: String?,
        productFilterRef: String? = null,
        sellerFilterRef: String? = null
    ) {
        // screenWidthDp is already in dp, not pixels, so everything derived from it is used as dp
        // below.
        val screenWidthPx = LocalConfiguration.current.screenWidthDp.toFloat()
        // Subtracts the 16dp start and end row padding plus two 8dp gaps (48dp in total), then
        // splits the rest three ways. For example, 360dp gives (360 - 48) / 3 = 104dp per
        // thumbnail. With fewer than three items each image keeps this width and the row is left
        // partly empty.
        val imageSize: Float = (screenWidthPx - 48).toFloat() / 3

        // Remembered across recompositions and starts false. It is read only by
        // ImpressionIndicator here and is handed to ExposureLogHandler to change.
        val DLManager = remember { mutableStateOf(false) }
        // This is min(item count, 3), or 0 when items is null. Five items give 3 and two items
        // give 2, so products[i] below never goes out of range.
        val bKeep = sellerEntity.items?.size?.coerceAtMost(3) ?: 0

        sellerEntity.items?.let { products ->
            if (showThumbnail) {
                // Registered only when thumbnails are shown; otherwise DLManager stays false
                // unless something else changes it.
                ImpressionItemEffect(
                    analyticsRef.orEmpty(),
                    listState,
                    ExposureLogHandler(
                        DLManager,
                        bKeep,
                        sellerEntity,
                        productFilterRef,
                        sellerFilterRef
                    )
                )
            }
            Box {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 10.dp, end = 16.dp)
                ) {
                    for (i in 0 until bKeep) {
                        val myStyle = products[i]
                        // SideEffect runs after every successful composition, so this sender is
                        // invoked on each recomposition, not only once per item.
                        SideEffect(
                            ExposureEventSender(myStyle, productFilterRef, sellerFilterRef, sellerEntity, i)
                        )
                        // Only the last thumbnail drops its 8dp end padding, giving n images and n
                        // - 1 gaps. The padding comes before width, so it sits outside the
                        // 104dp-style image width. A ratio of 0.8888889 makes the image taller
                        // than it is wide: 104dp wide becomes about 117dp high.
                        val imageModifier = Modifier
                            .padding(end = if (i == bKeep - 1) 0.dp else 8.dp)
                            .width(imageSize.dp)
                            .aspectRatio(if (tallThumbnails) 0.8888889f else 1f)
                            .clip(RoundedCornerShape(6.dp))
                            .clickableItem(
                                onClick = PageMoveEventSender(
                                    showThumbnail,
                                    myStyle,
                                    productFilterRef,
                                    sellerFilterRef,
                                    sellerEntity,
                                    i,
                                    breadcrumbSource,
                                    productFilter,
                                    flager
                                )
                            )
                        // The Box wraps the image including its end padding, so the bookmark
                        // button aligned to BottomEnd is measured against that padded edge.
                        Box {
                            // A fresh request is built on every composition of this item, and
                            // crossfade fades the image in once it loads.
                            val imageRequestBuilder = ImageRequest.Builder(LocalContext.current)
                            imageRequestBuilder.data(myStyle.imageUrl)
                            imageRequestBuilder.crossfade(true)
                            AsyncImage(
                                model = imageRequestBuilder.build(),
                                contentDescription = null,
                                modifier = imageModifier,
                                contentScale = ContentScale.Crop
                            )
                            // Non-last items carry an extra 8dp gap inside this Box, so 16dp end
                            // padding there and 8dp on the last item both place the button 8dp in
                            // from the visible image edge.
                            if (isOpen) {
                                ProductBookMarkButtonDetailed(
                                    product = myStyle,
                                    modifier = Modifier.align(Alignment.BottomEnd),
                                    contentPadding = PaddingValues(
                                        end = if (i == bKeep - 1) 8.dp else 16.dp,
                                        bottom = 8.dp
                                    ),
                                    isDetailed = true,
                                    source = flager
                                )
                            }
                        }
                    }
                }
                // Composed after the Row in the same Box, so it is drawn on top of the thumbnails.
                ImpressionIndicator(DLManager.value)
            }
        }
    }
}
