package app.product.tab

import analytics.payback.NavItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.base.list.FilterRepositoryHolder
import app.category3.BannerSection
import app.status.ClickTracker
import brandi.response.BannerData

/**
 * The belt banner between a today-delivery tab's first products and the rest; clicks are tracked
 * as BELT under DawnDeliverySub.
 */
internal class HomeBeltBannerBuilder(
    private val holder: FilterRepositoryHolder,
    private val screen: PagerTodayCategoryScreen,
    private val banner: BannerData,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        BannerSection(
            "topBanners",
            holder.listState,
            banner,
            null,
            NavItem.DawnDeliverySub,
            ClickTracker.BELT,
        )
    }
}
