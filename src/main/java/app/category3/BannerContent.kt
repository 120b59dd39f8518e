/*
 * Draws a tappable banner image and wires it to impression tracking. A remembered visibility flag
 * is handed to DividerExtensions, which becomes the callback ImpressionItemEffect runs for this
 * list state, and EmptyItem reads the same flag. Taps go to a new BannerClickAction built from the
 * same banner, tracker, zoning name and nav item.
 */
package app.category3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.extension.clickable as appClickable
import coil.compose.AsyncImage
import brandi.response.BannerData
import analytics.payback.NavItem
import app.ui.items.EmptyItem
import app.category3.ScreenUpdater
import app.ui.items.ImpressionItemEffect
import app.status.ClickTracker

@Composable
fun BannerSection(
    title: String?,
    listState: LazyListState,
    bannerData: BannerData,
    zoningName: String? = null,
    navItem: NavItem?,
    clickTracker: ClickTracker?,
) {
    // Remembered so the flag survives recomposition; the visibility callback and EmptyItem both
    // use this same state object.
    val isVisible = remember { mutableStateOf(false) }
    val onVisibilityChanged = DividerExtensions(
        isVisible = isVisible,
        bannerData = bannerData,
        clickTracker = clickTracker,
        zoningName = zoningName,
        navItem = navItem
    )
    // A null title is passed as an empty string.
    ImpressionItemEffect(title.orEmpty(), listState, onVisibilityChanged)
    Box {
        // Padding comes before fillMaxWidth and aspectRatio(6f), so on a 360dp-wide parent the
        // image is 328dp wide and about 54.7dp tall, and Crop fills that box.
        AsyncImage(
            model = bannerData.imageUrl,
            contentDescription = "",
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .aspectRatio(6f)
                .appClickable(
                    onClick = BannerClickAction(
                        bannerData = bannerData,
                        clickTracker = clickTracker,
                        zoningName = zoningName,
                        navItem = navItem
                    )
                ),
            contentScale = ContentScale.Crop,
        )

        EmptyItem(isVisible.value)
    }
}
