package app.productui

import androidx.compose.runtime.MutableState
import app.status.ClickTracker
import analytics.payback.NavItem
import app.navigation.BannerEvent.SendImpressionBannerEvent
import brandi.response.BannerData

// 노출 여부를 저장하고, 노출되었을 때 tracking 합니다.
class ToggleAction(
    val state: MutableState<Boolean>,
    val bannerPlace: ClickTracker?,
    val item: BannerData?,
) : (Boolean) -> Unit {
    /**
     * The state is updated on every visibility change, but an impression is sent only when the
     * banner becomes visible, never when it is hidden.
     */
    override fun invoke(isVisible: Boolean) {
        state.value = isVisible
        if (isVisible) {
            val place = bannerPlace
            val bannerData = item
            if (!arrayOf<Any?>(place, bannerData).contains(null)) {
                // The non-null assertion relies on the hasNull check above rejecting a null
                // banner. Position 1 and the Home root tab are fixed for this banner.
                SendImpressionBannerEvent(bannerData!!, place!!, 1, "노출", null, NavItem.HomeRoot).track()
            }
        }
    }
}
