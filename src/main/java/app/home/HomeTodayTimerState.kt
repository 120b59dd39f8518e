/*
 * Sealed set of timer events: a visible case with optional delivery data, or a hidden singleton.
 */
package app.home

import app.base.ui.PagerScreenEvent
import brandi.response.TodayDeliveryData

sealed class HomeTodayTimerState : PagerScreenEvent {
    /**
     * Both fields have defaults, so TodayDeliveryTimerVisible() means isVisible false with no
     * data.
     */
    data class TodayDeliveryTimerVisible(
        val isVisible: Boolean = false,
        val todayDeliveryData: TodayDeliveryData? = null
    ) : HomeTodayTimerState()

    object TodayDeliveryTimerHidden : HomeTodayTimerState()
}
