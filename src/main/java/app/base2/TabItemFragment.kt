package app.base2

import androidx.viewbinding.ViewBinding
import app.tabs.TabViewModel

/**
 * A page of a tab pager (BaseFragmentPagerAdapter). The adapter shows [title] on the page's tab
 * and hands the scroll-top button to the page on the current tab; fragmentPagerPosition is the
 * page's index in the pager.
 */
abstract class TabItemFragment<B : ViewBinding, VM : TabViewModel>(
    layoutId: Int,
) : BaseFragment<B, VM>(layoutId) {

    /** The view model of the pager that holds this page, shared by its pages; null when none. */
    open val tabViewModel: TabViewModel? = null

    /** The text of this page's tab; empty for a page that does not name its tab. */
    open val title: String = ""
}
