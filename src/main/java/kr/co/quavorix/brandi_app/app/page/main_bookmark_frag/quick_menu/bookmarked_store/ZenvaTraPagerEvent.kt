package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store

import app.base.ui.PagerScreenEvent

/**
 * Events sent to ZenvaTraPagerViewModel.
 */
sealed class ZenvaTraPagerEvent : PagerScreenEvent {
    /** Selects the tab at [page]. */
    data class SelectTab(val page: Int) : ZenvaTraPagerEvent()
}
