/*
 * Renders one carousel page by mapping the page index, which may be far beyond the list size, back
 * onto a banner whose image fills and crops to the page. A click passes that same banner to
 * onBannerClick.
 */
package app.category3

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import kotlinx.collections.immutable.ImmutableList as ReadOnlyList
import coil.compose.AsyncImage
import brandi.response.BannerData
import app.ui.extension.clickable as clickableArea
import analytics.payback.NavItem

class BannerPagerContent(
    private val banners: ReadOnlyList<BannerData>,
    private val onBannerClick: NavItem,
) {
    @Composable
    fun Content(page: Int) = with(banners) {
        // Page 1073741825 with 4 banners maps to index 1, the second banner.
        val realIndex = page % banners.size
        val modifier = Modifier.fillMaxSize().clickableArea {
            onBannerClick(banners[realIndex])
        }
        AsyncImage(
            banners[realIndex].imageUrl,
            "",
            modifier,
            contentScale = ContentScale.Crop,
        )
    }
}
