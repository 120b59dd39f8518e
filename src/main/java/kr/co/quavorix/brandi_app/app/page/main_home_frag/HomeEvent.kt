package kr.co.quavorix.brandi_app.app.page.main_home_frag

import app.base.ui.PagerScreenEvent
import app.filter.ProductFilter
import analytics.payback.NavItem

/**
 * SwitchTab selects a pager tab by position and may carry a filter for that tab.
 */
sealed class HomeEvent : PagerScreenEvent {
    object AlarmOff : HomeEvent()
    data class ShowToast(val message: String) : HomeEvent()
    data class SwitchTab(val tabPosition: Int, val productFilter: ProductFilter?, val lastTrackerType: NavItem?) : HomeEvent()
}
