package app.product.tab

import analytics.payback.NavItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category3.BannerContent
import app.status.ClickTracker
import brandi.response.BannerData
import app.base.list.FilterRepositoryHolder

/**
 * Renders the delay banner row from the given BannerData. Clicks are tracked as BELT under the
 * DawnDeliverySub nav item.
 */
internal class TodayDelayBannerItem(
    private val itemState: FilterRepositoryHolder,
    private val callbacks: TodayCategoryListHost,
    private val bannerData: BannerData,
) {
    @Composable
    fun LazyItemScope.Content() {
        val viewModel = itemState.listState
        BannerContent.BannerSection(
            key = "todayDelayBanner",
            viewModel = viewModel,
            banner = bannerData,
            navItem = NavItem.DawnDeliverySub,
            clickTracker = ClickTracker.BELT,
        )
    }
}
