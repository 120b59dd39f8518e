/*
 * Draws one row of a photo-review grid in Compose. Each row shows up to three square thumbnails of
 * equal width, and empty placeholders fill short rows so that every row lines up. When focus is
 * enabled, the cell whose flat index matches focusIndex shrinks with an animation and triggers the
 * host's focus callback. Tapping a thumbnail reports that cell back to the host along with the
 * selection state.
 */
package app.callbacks

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.list2.ReadOnlyList
import brandi.response.PhotoReviewBean
import app.ui.extension.noRippleClickable
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.product_frag.product.PhotoReviewImagesScreen

/**
 * reviewRows holds the grid already split into rows. scope runs the host's focus callback, and
 * selectedState is passed unchanged into click handling.
 */
class ProductReviewRowRenderer(
    private val reviewRows: ArrayList<List<PhotoReviewBean>>,
    private val host: PhotoReviewImagesScreen,
    private val focusEnabled: Boolean,
    private val focusIndex: Int,
    private val scope: CoroutineScope,
    private val selectedState: ReadOnlyList<PhotoReviewBean>,
) {
    @Composable
    fun render(item: LazyItemScope, rowIndex: Int) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 12.dp,
                    end = 12.dp,
                    top = if (rowIndex == 0) 16.dp else 10.dp,
                    bottom = 0.dp,
                ),
        ) {
            // The flat cell index is rowIndex * 3 + columnIndex, so row 2, column 1 matches
            // focusIndex 7.
            reviewRows[rowIndex].forEachIndexed { columnIndex, review ->
                // The focused cell (three cells per row) is shown slightly shrunk.
                val targetScale = if (focusEnabled && focusIndex == rowIndex * 3 + columnIndex) {
                    // This runs when focus first moves to the cell, not on every composition
                    // of it.
                    LaunchedEffect(focusIndex) { scope.launch { host.onFocusChanged() } }
                    0.93f
                } else {
                    1f
                }
                // When the target changes, the scale animates over 200 ms from its current value,
                // so a cell that loses focus grows back instead of jumping.
                val animatedScale = animateFloatAsState(
                    targetScale,
                    tween(durationMillis = 200, easing = FastOutSlowInEasing),
                )
                // weight(1f) gives each cell an equal share of the row width and aspectRatio keeps
                // it square. The scale only shrinks what is drawn, so neighbouring cells do not
                // move.
                val cellModifier: Modifier = Modifier
                    .aspectRatio(1f)
                    .scale(animatedScale.value)
                    .weight(1f)
                Box(modifier = cellModifier) {
                    // Crossfade makes the thumbnail fade in once it has loaded.
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(review.imageUrl)
                        .crossfade(true)
                        .build()
                    // The image is cropped to fill the square and given a very faint black tint
                    // that SrcAtop draws only over the image's own pixels.
                    AsyncImage(
                        model = request,
                        contentDescription = "",
                        modifier = Modifier
                            .aspectRatio(1f)
                            .padding(horizontal = 4.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .noRippleClickable {
                                // The click passes the row and column rather than a flat index.
                                host.onReviewClick(selectedState, rowIndex, columnIndex, review)
                            },
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(Color(0x05000000), BlendMode.SrcAtop),
                    )
                }
            }

            // Fill the row up to three cells with empty placeholders.
            val remainingSlots = 3 - reviewRows[rowIndex].size
            if (reviewRows[rowIndex].size < 3) {
                // A row with one review gets two placeholders and a full row gets none.
                repeat(remainingSlots) {
                    // Placeholders use the same weight, aspect ratio and padding as real cells, so
                    // short rows keep the same cell size while drawing nothing visible.
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .background(Color.Transparent, RectangleShape)
                            .aspectRatio(1f)
                            .padding(horizontal = 4.dp)
                            .clip(RoundedCornerShape(12.dp)),
                    )
                }
            }
        }
    }
}
