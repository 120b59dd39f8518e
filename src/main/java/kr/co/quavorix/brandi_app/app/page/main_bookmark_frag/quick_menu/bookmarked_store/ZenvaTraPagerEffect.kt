package kr.co.quavorix.brandi_app.app.page.main_bookmark_frag.quick_menu.bookmarked_store

import app.base.ui.Tagged

/**
 * Effects of the bookmarked-store pager, collected by ZenvaTraPagerScreen.
 */
sealed class ZenvaTraPagerEffect : Tagged {
    /** Scrolls the pager to [page]. */
    data class ScrollToPage(val page: Int) : ZenvaTraPagerEffect()
}
