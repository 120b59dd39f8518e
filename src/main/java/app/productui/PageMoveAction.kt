/*
 * Handles a click on a banner. Only when the banner data, its link URL and its place are all
 * non-null does it send a link-navigation event and then a banner event with a fixed label, both
 * at position 1.
 */
package app.productui

import app.status.BannerPlace
import analytics.payback.NavItem
import nm.ArgsUtil
import app.navigation.BannerEvent.GoToBannerLinkEvent
import app.navigation.BannerEvent.SendImpressionBannerEvent
import brandi.response.BannerData

class PageMoveAction(
    val item: BannerData?,
    private val bannerPlace: BannerPlace?,
) : () -> Unit {
    override fun invoke() {
        val position = 1
        val bannerData = item
        val linkUrl = bannerData?.linkUrl
        // The `!!` lines below rely on this check having ruled out the null cases.
        if (!ArgsUtil.hasNull(null, arrayOf<Any?>(bannerData, linkUrl, bannerPlace))) {
            bannerData!!
            linkUrl!!
            GoToBannerLinkEvent(linkUrl, bannerData.title, bannerPlace, position, 16).send()
            SendImpressionBannerEvent(bannerData, bannerPlace, position, "페이지 이동", null, NavItem.Home.ROOT).send()
            if (bannerPlace == BannerPlace.TODAY_MID_1 || bannerPlace == BannerPlace.TODAY_MID_2) {
                // no extra handling for the TODAY_MID places
            }
        }
    }
}
