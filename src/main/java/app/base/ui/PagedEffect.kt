package app.base.ui

/**
 * Effects of a paged screen: Idle expands the collapsing top bar, Start carries the pager index.
 */
sealed class PagedEffect : Tagged {
    object Idle : PagedEffect()
    class Start(val index: Int) : PagedEffect()
}
