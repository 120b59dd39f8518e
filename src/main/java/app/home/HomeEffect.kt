/*
 * Closed set of home effects: a shared reset singleton, a no-op, and effects that carry data.
 */
package app.home

import app.base.ui.Tagged
import today.TodayListValue

sealed class HomeEffect : Tagged {
    object ResetEffect : HomeEffect()

    /**
     * As a plain class, each NoOpEffect instance is unequal to the others, unlike the ResetEffect
     * singleton.
     */
    class NoOpEffect : HomeEffect()

    data class TodayListEffect(val todayList: TodayListValue) : HomeEffect()
    data class SimilarProductPositionMove(val data: SimilarProductData) : HomeEffect()
}
