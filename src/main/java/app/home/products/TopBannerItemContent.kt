package app.home.products

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.category3.BannerSection
import app.base.list.FilterRepositoryHolder
import app.status.ClickTracker
import brandi.response.BannerData

internal class TopBannerItemContent(
    private val scope: FilterRepositoryHolder,
    private val state: FilterMenu,
    private val bannerData: BannerData,
) : Func3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Key, title key, page and click tracking are fixed. Only bannerData differs between
        // instances.
        BannerSection(
            key = "topBanners",
            listState = scope.listState,
            bannerData = bannerData,
            titleKey = "'서울 포함 전국지역~' 조닝",
            page = NavItem.FashionDirectSub,
            trackingEvent = ClickTracker.BELT,
        )
    }
}
