/*
 * Composes the my-page banner slot of a lazy list. It draws only the first banner in the list
 * through SelectableList.Banner, with the item select action as its click handler along with the
 * loader's callback. It draws nothing when the list is empty.
 */
package app.home3

import analytics.payback.NavItem
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.compose.mypage.SelectableList
import brandi.response.BannerData
import ez.FilterRepositoryHolder
import kr.co.quavorix.brandi_app.app.page.main_my_page_frag.MyPageScreen

class MyPageBannerItem2(
    private val banners: List<BannerData>,
    private val bannerLoader: FilterRepositoryHolder,
    screen: MyPageScreen,
    private val onBannerClick: ItemSelectAction
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(itemScope: LazyItemScope, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: leave the group as it is
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // getOrNull keeps an empty list from throwing; banners after the first are never
            // shown.
            val bannerData = banners.getOrNull(0)
            if (bannerData != null) {
                val fPadding = 16f
                val modifier = i7.r0_2.a(
                    androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.g_2.j(
                            androidx.compose.ui.e_2.a_2.a,
                            fPadding, 0f, fPadding, 12, 2
                        ).b(androidx.compose.foundation.layout.h_2.a), 6.0f, true
                    ), m0.f_2.a(8)
                )
                // The string tag and NavItem.MyPage are passed with the click action; the last
                // argument packs the change flags for the callee, built from BannerData.stability
                // shifted left three bits.
                SelectableList.Banner(
                    modifier,
                    bannerData,
                    onBannerClick,
                    "myPageBanner",
                    NavItem.MyPage,
                    bannerLoader.callback,
                    composer,
                    BannerData.stability shl 3 or 0x8c00
                )
            }
        }
    }
}
