package app.home.products

import analytics.payback.NavItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.list.FilterRepositoryHolder
import app.category3.BannerSection
import app.status.ClickTracker
import brandi.response.BannerData

/**
 * The delay-compensation banner row of page 0. Like the today page's delay banner, but clicks are
 * tracked as BELT under this page's FashionDirectSub nav item.
 */
internal class TodayDelayBannerItem(
    private val lazyState: FilterRepositoryHolder,
    private val state: OverseaCategoryPage,
    private val bannerData: BannerData,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        BannerSection(
            "todayDelayBanner",
            lazyState.listState,
            bannerData,
            null,
            NavItem.FashionDirectSub,
            ClickTracker.BELT,
        )
    }
}
