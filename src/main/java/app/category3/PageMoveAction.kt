/*
 * When invoked, it reads the banner at index. Only when both its id and name are non-null does it
 * track a click event at position index and an impression event at index + 1, along with onMove.
 */
package app.category3

import brandi.response.BannerData

import kotlin.Unit

import analytics.payback.NavItem
import app.status.ClickTracker
import app.navigation.BannerEvent

class PageMoveAction(
    val items: vp.a_2<BannerData>,
    val index: Int,
    val onMove: NavItem
) : () -> Unit {

    override fun invoke() {
        val banner = items[index]
        val bannerId = items[index].bannerId
        val bannerName = items[index].bannerName
        if (bannerId != null && bannerName != null) {
            BannerEvent.SendBannerEvent(bannerId, bannerName, ClickTracker.NORMAL, index).track()
            BannerEvent.SendImpressionBannerEvent(banner, ClickTracker.NORMAL, index + 1, "페이지 이동", null, onMove).track()
        }
    }
}
