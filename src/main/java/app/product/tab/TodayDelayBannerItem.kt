/*
 * Renders one today-delay banner row in a lazy list by passing the listState from itemState, the
 * given banner and fixed tracking values to BannerSection.
 */
package app.product.tab

import analytics.payback.NavItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category3.BannerSection
import app.status.ClickTracker
import brandi.response.BannerData
import app.base.list.FilterRepositoryHolder

internal class TodayDelayBannerItem(
    private val itemState: FilterRepositoryHolder,
    private val callbacks: PagerTodayCategoryScreen,
    private val bannerData: BannerData,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val viewModel = itemState.listState
        // The string, NavItem and ClickTracker arguments are fixed; only the list state and
        // bannerData come from the constructor.
        BannerSection(
            "todayDelayBanner",
            viewModel,
            bannerData,
            null,
            NavItem.DawnDeliverySub,
            ClickTracker.BELT,
        )
    }
}
