/*
 * Visibility callback for a banner. Each reported visibility is stored in the shared state, and
 * every call with true sends an impression event at position 1.
 */
package app.productui

import androidx.compose.runtime.MutableState
import app.status.BannerPlace
import analytics.payback.NavItem
import nm.ArgsUtil
import app.navigation.BannerEvent.SendImpressionBannerEvent
import brandi.response.BannerData

// 노출 여부를 저장하고, 노출되었을 때 tracking 합니다.
class ToggleAction(
    val state: MutableState<Boolean>,
    val bannerPlace: BannerPlace?,
    val item: BannerData?,
) : (Boolean) -> Unit {
    override fun invoke(isVisible: Boolean) {
        state.value = isVisible
        if (isVisible) {
            val place = bannerPlace
            val bannerData = item
            // Nothing is sent when the place or banner data is null, and the `!!` below relies on
            // this check.
            if (!ArgsUtil.hasNull(null, arrayOf<Any?>(place, bannerData))) {
                SendImpressionBannerEvent(bannerData!!, place, 1, "노출", null, NavItem.Home.ROOT).send()
            }
        }
    }
}
