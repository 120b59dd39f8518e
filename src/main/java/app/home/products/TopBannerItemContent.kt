/*
 * Renders the top banner item of the product list. It is a BannerSection keyed "topBanners" and
 * bound to the holder's list state, showing the given banner data with a fixed label, the
 * FashionDirectSub nav item and the BELT click tracker, and it ignores the item scope.
 */
package app.home.products

import analytics.payback.NavItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.category3.BannerSection
import app.base.list.FilterRepositoryHolder
import app.status.ClickTracker
import brandi.response.BannerData

internal class TopBannerItemContent(
    private val lazyState: FilterRepositoryHolder,
    private val state: OverseaCategoryPage,
    private val bannerData: BannerData,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope,
    ) {
        BannerSection(
            "topBanners",
            lazyState.listState,
            bannerData,
            "'서울 포함 전국지역~' 조닝",
            NavItem.FashionDirectSub,
            ClickTracker.BELT,
        )
    }
}
