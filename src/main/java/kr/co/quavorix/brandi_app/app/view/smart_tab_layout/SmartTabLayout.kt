package kr.co.quavorix.brandi_app.app.view.smart_tab_layout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kr.co.quavorix.brandi_app.app.base.adapter.FragmentBaseViewPager
import ui.tabstrip.SlidingTabStrip

/**
 * A scrollable row of tabs for a ViewPager: one tab view per page (from the TabProvider when one is
 * set), with the indicator drawn by the tab strip following the pager's swipes.
 */
class SmartTabLayout(context: Context, attrs: AttributeSet) : HorizontalScrollView(context, attrs) {

    internal val tabStrip: SlidingTabStrip = SlidingTabStrip(context, attrs)

    private var pager: ViewPager? = null

    private var tabProvider: TabProvider? = null

    private var tabClickListener: TabListener? = null

    private val pageListener = TabLayoutPageListener()

    /**
     * The pager set by setViewPager; throws before one is set.
     */
    val viewPager: ViewPager
        get() = checkNotNull(pager)

    init {
        isHorizontalScrollBarEnabled = false
        isFillViewport = true
        addView(tabStrip, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCustomTabView(provider: TabProvider?) {
        tabProvider = provider
    }

    fun setSelectedIndicatorColors(vararg colors: Int) {
        tabStrip.setSelectedIndicatorColors(*colors)
    }

    fun setIndicatorPadding(padding: Float) {
        tabStrip.setIndicatorPadding(padding)
    }

    fun setOnTabClickListener(listener: TabListener?) {
        tabClickListener = listener
    }

    /**
     * Rebuilds the tabs from the pager's adapter. A pager without an adapter leaves the row empty.
     */
    fun setViewPager(viewPager: ViewPager?) {
        tabStrip.removeAllViews()
        pager?.removeOnPageChangeListener(pageListener)
        pager = viewPager
        val adapter = viewPager?.adapter ?: return
        viewPager.addOnPageChangeListener(pageListener)
        populateTabStrip(adapter)
    }

    private fun populateTabStrip(adapter: PagerAdapter) {
        for (i in 0 until adapter.count) {
            val tabView = tabProvider?.createTabView(tabStrip, i, adapter) ?: TextView(context).apply {
                text = adapter.getPageTitle(i)
            }
            tabView.setOnClickListener { onTabClick(i) }
            tabView.isSelected = i == viewPager.currentItem
            tabStrip.addView(tabView)
        }
    }

    /**
     * The listener gets the tab's title; the pager then moves to the page of that tab.
     */
    private fun onTabClick(position: Int) {
        val viewPager = pager ?: return
        tabClickListener?.accept(viewPager.adapter?.getPageTitle(position)?.toString())
        if (viewPager is FragmentBaseViewPager) {
            viewPager.setCurrentItemTabTitle(position)
        } else {
            viewPager.currentItem = position
        }
    }

    /**
     * Scrolls the row so that the tab at [position], moved on by [positionOffset] toward the next
     * tab, sits in the middle.
     */
    private fun scrollToTab(position: Int, positionOffset: Float) {
        val selected = tabStrip.getChildAt(position) ?: return
        val next = tabStrip.getChildAt(position + 1)
        val step = ((selected.width + (next?.width ?: selected.width)) * 0.5f * positionOffset).toInt()
        scrollTo(selected.left + step - (width - selected.width) / 2, 0)
    }

    fun interface TabProvider {
        fun createTabView(container: ViewGroup?, position: Int, adapter: PagerAdapter?): View
    }

    /**
     * Told of a click on a tab, with that tab's title.
     */
    fun interface TabListener {
        fun accept(value: Any?)
    }

    /**
     * Keeps the indicator and the scroll position in step with the pager. FragmentBaseViewPager
     * hands it tab positions instead of page indexes.
     */
    inner class TabLayoutPageListener : ViewPager.OnPageChangeListener {

        private var scrollState = ViewPager.SCROLL_STATE_IDLE

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (position < 0 || position >= tabStrip.childCount) {
                return
            }
            tabStrip.onViewPagerPageChanged(position, positionOffset)
            scrollToTab(position, positionOffset)
        }

        override fun onPageScrollStateChanged(state: Int) {
            scrollState = state
        }

        override fun onPageSelected(position: Int) {
            // While a swipe is settling, onPageScrolled already moves the indicator.
            if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
                tabStrip.onViewPagerPageChanged(position, 0f)
                scrollToTab(position, 0f)
            }
            for (i in 0 until tabStrip.childCount) {
                tabStrip.getChildAt(i).isSelected = i == position
            }
        }
    }
}
