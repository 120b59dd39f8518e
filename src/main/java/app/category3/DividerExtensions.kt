package app.category3

import analytics.payback.NavItem
import androidx.compose.runtime.MutableState
import app.navigation.BannerEvent
import app.status.ClickTracker
import brandi.response.BannerData

/**
 * A banner's visibility callback: each time the banner comes into view its impression is sent
 * (position 1, "노출"), and isVisible follows whether it is in view.
 */
class DividerExtensions(
    private val isVisible: MutableState<Boolean>,
    private val bannerData: BannerData,
    private val clickTracker: ClickTracker?,
    private val zoningName: String?,
    private val navItem: NavItem?,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible && !isVisible.value) {
            BannerEvent.SendImpressionBannerEvent(
                bannerData = bannerData,
                type = clickTracker ?: ClickTracker.NORMAL,
                index = 1,
                actionType = "노출",
                zoningName = zoningName,
                trackerType = navItem,
            ).track()
        }
        isVisible.value = visible
    }
}
