package app.compose.banner

import analytics.payback.NavItem
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.navigation.BannerEvent
import app.status.ClickTracker
import app.ui.extension.clickable
import app.ui.items.ImpressionItemEffect
import brandi.response.BannerData
import coil.compose.AsyncImage

/**
 * The payback page's belt banner image: it fills [modifier], a tap runs [onClick], and each time
 * the list item keyed [impressionKey] comes into view an impression of the banner is sent (as a
 * belt banner, with [navItem] as the screen).
 */
@Composable
fun PaybackBannerItemLabel(
    modifier: Modifier,
    banner: BannerData,
    onClick: () -> Unit,
    impressionKey: String,
    navItem: NavItem?,
    listState: LazyListState,
) {
    ImpressionItemEffect(impressionKey, listState) { visible ->
        if (visible) {
            BannerEvent.SendImpressionBannerEvent(banner, ClickTracker.BELT, null, null, null, navItem).track()
        }
    }
    AsyncImage(
        model = banner.imageUrl,
        contentDescription = null,
        modifier = modifier.clickable(onClick = onClick),
        contentScale = ContentScale.Crop,
    )
}
