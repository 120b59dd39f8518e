/*
 * Banner click handler that keeps no state between calls. Each call, if the guard on the banner's
 * type passes, it tracks a link-navigation event and then an impression event for the same banner,
 * both with index 1. For the TODAY_DELAY_DIALOG type it also builds a JSON payload.
 */
package app.category3

import app.navigation.BannerEvent
import brandi.response.BannerData
import analytics.payback.NavItem
import org.json.JSONObject
import app.status.ClickTracker
import util.isAnyNull

class BannerClickAction(
    private val bannerData: BannerData,
    private val clickTracker: ClickTracker?,
    private val zoningName: String?,
    private val navItem: NavItem?,
) : () -> Unit {
    override fun invoke() {
        val link = bannerData.type
        if (!isAnyNull(null, link)) {
            BannerEvent.GoToBannerLinkEvent(
                linkType = link!!,
                link = bannerData.link,
                type = clickTracker,
                index = 1,
            ).track()

            BannerEvent.SendImpressionBannerEvent(
                bannerData = bannerData,
                type = clickTracker ?: ClickTracker.NORMAL,
                index = 1,
                actionType = "\ud398\uc774\uc9c0 \uc774\ub3d9",
                zoningName = zoningName,
                trackerType = navItem
            ).track()

            if (link == "TODAY_DELAY_DIALOG") {
                // The payload is built but not sent anywhere.
                val payload = JSONObject()
                payload.put("\ud589\ub3d9\uc720\ud615", "click")
                payload.put(
                    "\uc601\uc5ed\uba85",
                    "\ud558\ub8e8\ubc30\uc1a1\ucc45\uc784\ubcf4\uc0c1\uc81c\ub3c4 \ubc30\ub108"
                )
            }
        }
    }
}
