package app.category3

import analytics.payback.NavItem
import androidx.compose.runtime.MutableState
import app.navigation.BannerEvent
import app.status.ClickTracker
import brandi.response.BannerData

/**
 * A banner's visibility callback: each time the banner comes into view its impression is sent
 * (position 1, "노출"), and fullPaths follows whether it is in view.
 */
class DividerExtensions(
    private val fullPaths: MutableState<Boolean>,
    private val attrSeq: BannerData,
    private val attrExtractor: ClickTracker?,
    private val scrollPadded: String?,
    private val navItem: NavItem?,
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        if (visible && !fullPaths.value) {
            BannerEvent.SendImpressionBannerEvent(
                bannerData = attrSeq,
                type = attrExtractor ?: ClickTracker.NORMAL,
                index = 1,
                actionType = "노출",
                zoningName = scrollPadded,
                trackerType = navItem,
            ).track()
        }
        fullPaths.value = visible
    }
}
