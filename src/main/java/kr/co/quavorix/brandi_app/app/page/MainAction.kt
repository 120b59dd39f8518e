package kr.co.quavorix.brandi_app.app.page

import app.filter.ProductFilter
import app.main.tracking.GnbMenu
import tracker.TrackerType

/**
 * Requests sent to MainViewModel.sendAction; each is turned into a MainEvent for MainActivity.
 */
sealed class MainAction {
    data class SelectTab(val gnbMenu: GnbMenu, val isClearStack: Boolean = true) : MainAction()

    data class SelectTabAtPosition(
        val gnbMenu: GnbMenu,
        val position: Int,
        val productFilter: ProductFilter? = null,
        val trackerType: TrackerType? = null,
        val isClearStack: Boolean = true,
    ) : MainAction()
}
