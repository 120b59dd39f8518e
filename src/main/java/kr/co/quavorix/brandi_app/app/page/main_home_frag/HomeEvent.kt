/*
 * These tagged home events feed HomeComposeFragment, which handles SwitchTab, ShowToast and
 * AlarmOff; Reset gets no handling there.
 */
package kr.co.quavorix.brandi_app.app.page.main_home_frag

import app.base.ui.Tagged
import app.filter.ProductFilter
import analytics.payback.NavItem

sealed class HomeEvent : Tagged {
    object AlarmOff : HomeEvent()
    object Reset : HomeEvent()
    data class ShowToast(val message: String) : HomeEvent()
    data class SwitchTab(val tabPosition: Int, val productFilter: ProductFilter?, val lastTrackerType: NavItem?) : HomeEvent()
}
