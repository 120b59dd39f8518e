/*
 * These pager-screen signals cover alarm-off, toast and a tab switch carrying position, an
 * optional filter and an optional tracker item.
 */
package kr.co.quavorix.brandi_app.app.page.main_home_frag

import app.base.ui.PagerScreenEvent
import app.filter.ProductFilter
import analytics.payback.NavItem

sealed class HomeEffect : PagerScreenEvent {
    object AlarmOff : HomeEffect()
    object Toast : HomeEffect()
    data class SwitchTab(val tabPosition: Int, val productFilter: ProductFilter?, val lastTrackerType: NavItem?) : HomeEffect()
}
