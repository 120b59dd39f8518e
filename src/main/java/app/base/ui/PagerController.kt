package app.base.ui

/**
 * A compose screen that hosts a pager of child pages and tells which page shows.
 */
interface PagerController {
    val currentPage: Int
}
