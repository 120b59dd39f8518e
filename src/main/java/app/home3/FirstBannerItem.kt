/*
 * Renders a single service banner as a list entry, using the first element of banners and the list
 * state held by bannerLoader.
 */
package app.home3

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics.Screens
import app.base.list.FilterRepositoryHolder
import app.compose.mypage.ServiceBanner
import brandi.response.BannerData
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class FirstBannerItem(
    private val banners: List<BannerData>?,
    private val bannerLoader: FilterRepositoryHolder,
    screen: MyPageScreen,
    private val onMenuSelected: MyPageEventFunction,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Only the first banner is shown.
        val banner = banners?.getOrNull(0)
        // A null or empty list renders nothing.
        if (banner != null) {
            // The width fills the slot and the height is a sixth of it, so a 360dp-wide row is
            // 60dp tall.
            val modifier = Modifier.fillMaxWidth().aspectRatio(6.0f, true)
            val listState = bannerLoader.listState
            ServiceBanner(modifier, banner, onMenuSelected, "myPageBanner", Screens.MyPage.banner, listState)
        }
    }
}
