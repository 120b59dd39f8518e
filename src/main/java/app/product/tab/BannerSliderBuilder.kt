package app.product.tab

import analytics.payback.NavItem
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.category3.BannerCarousel
import brandi.response.BannerData
import kotlinx.collections.immutable.toPersistentList

/**
 * The banner slider at the top of a today-delivery tab. Its height keeps a 164:360 ratio to the
 * screen width (integer division), as on the overseas pages.
 */
internal class BannerSliderBuilder(
    private val banners: List<Any>,
    private val screen: PagerTodayCategoryScreen,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val widthDp = LocalConfiguration.current.screenWidthDp
        BannerCarousel(
            modifier = Modifier.fillMaxWidth().height((164 * widthDp / 360).dp),
            banners = banners.filterIsInstance<BannerData>().toPersistentList(),
            navItem = NavItem.DawnDeliverySub,
        )
    }
}
