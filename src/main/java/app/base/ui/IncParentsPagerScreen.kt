package app.base.ui

import tracking.BreadcrumbSource

/**
 * A compose screen that holds a pager of child pages. ComposeScreenFragment reports its current
 * page as the tab and its status as the page tracker type.
 */
interface IncParentsPagerScreen {
    val page: Int
    val status: BreadcrumbSource?

    fun onClickScrollTop()
}
