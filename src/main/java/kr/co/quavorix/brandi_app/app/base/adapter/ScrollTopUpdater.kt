/*
 * A Runnable the adapter posts on each tab event: it gives the fragment's scroll-top button to the
 * holder of the page now shown and clears it from every other holder. It also points the adapter's
 * scroll-top button at that holder. Nothing happens until both the button and the pager exist.
 */
package kr.co.quavorix.brandi_app.app.base.adapter

import app.base2.BaseFragment
import app.tabs.TabViewModel
import di.ScrollTopClickListener

internal class ScrollTopUpdater(
    private val fragment: BaseFragment<*, out TabViewModel>,
    private val adapter: BaseFragmentPagerAdapter,
    private val tabs: ArrayList<BaseFragmentPagerAdapter.TabEntry>
) : Runnable {

    override fun run() {
        val scrollTopButton = fragment.ibScrollTop
        val viewPager = adapter.viewPager
        if (!arrayOf(scrollTopButton, viewPager).contains(null)) {
            val scroll = scrollTopButton!!
            val pager = viewPager!!
            tabs.forEachIndexed { position, tab ->
                val holder = tab.holder
                // Matches by list index against currentItem, not by TabEntry.position.
                if (position == pager.currentItem) {
                    holder.ibScrollTop = scroll
                    adapter.scrollTopButton?.setOnClickListener(ScrollTopClickListener(fragment, holder))
                } else {
                    holder.ibScrollTop = null
                }
            }
        }
    }
}
