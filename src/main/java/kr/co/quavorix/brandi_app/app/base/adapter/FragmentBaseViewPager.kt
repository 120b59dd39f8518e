/*
 * A ViewPager that accepts only a BaseFragmentPagerAdapter and reports tab title positions (each
 * TabEntry.position) rather than raw page indexes to one SmartTabLayout listener. That listener is
 * caught by the addOnPageChangeListener override and stored, not registered; a single internal
 * listener added in the constructor converts each page index through the adapter's tabs before
 * forwarding. setAdapter links the adapter back to this pager and attaches its scroll helper.
 * Touch paging can be switched off, and pointer-index errors thrown by ViewPager touch handling
 * are logged and treated as unhandled.
 */
package kr.co.quavorix.brandi_app.app.base.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.HorizontalScrollView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import di.AdapterSetupTask
import kr.co.quavorix.brandi_app.app.view.smart_tab_layout.SmartTabLayout
import logging.AppLogger

class FragmentBaseViewPager : ViewPager {

    private var adapter: BaseFragmentPagerAdapter? = null

    private var pagingEnabled = true

    /**
     * Receives only converted positions from the constructor's internal listener; ViewPager itself
     * never calls it directly.
     */
    private var internalViewPagerListener: SmartTabLayout.TabLayoutPageListener? = null

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        // Calls super because this class's own override would divert this listener into
        // internalViewPagerListener instead of registering it.
        super.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (internalViewPagerListener != null && adapter?.tabs != null) {
                    val currentTabTitlePosition = adapter!!.tabs[position].position
                    if (position != 0) {
                        adapter!!.tabs[position - 1]
                    }
                    // The last page has no next tab, so its own page index is used; with three
                    // tabs and position 2, nextTabTitlePosition is 2.
                    val nextTabTitlePosition = if (position == adapter!!.tabs.size - 1) {
                        position
                    } else {
                        adapter!!.tabs[position + 1].position
                    }
                    AppLogger.d("BaseFragmentViewPager >>")
                    AppLogger.d("BaseFragmentViewPager >> position $position")
                    AppLogger.d("BaseFragmentViewPager >> currentPosition $currentItem")
                    AppLogger.d("BaseFragmentViewPager >> currentTabTitlePosition $currentTabTitlePosition")
                    AppLogger.d("BaseFragmentViewPager >> nextTabTitlePosition $nextTabTitlePosition")
                    AppLogger.d("BaseFragmentViewPager >> positionOffset $positionOffset")
                    AppLogger.d("BaseFragmentViewPager >> positionOffsetPixels $positionOffsetPixels")
                    // Forwards only while the scrolled position is at or before currentItem; when
                    // the current and next tabs share a title position, the offset is sent as zero
                    // so the indicator stays put.
                    if (position <= currentItem) {
                        if (currentTabTitlePosition != nextTabTitlePosition) {
                            internalViewPagerListener!!.onPageScrolled(currentTabTitlePosition, positionOffset, positionOffsetPixels)
                        } else {
                            internalViewPagerListener!!.onPageScrolled(currentTabTitlePosition, 0f, 0)
                        }
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (internalViewPagerListener != null) {
                    internalViewPagerListener!!.onPageScrollStateChanged(state)
                }
            }

            override fun onPageSelected(position: Int) {
                if (internalViewPagerListener != null) {
                    // Converts the page index to a title position; with tab positions [0, 2, 5],
                    // selecting page 1 reports 2.
                    val tab = adapter?.tabs!![position]
                    internalViewPagerListener!!.onPageSelected(tab.position)
                }
            }
        })
    }

    override fun addOnPageChangeListener(listener: ViewPager.OnPageChangeListener) {
        // Only one tab layout listener is kept, so a later one replaces the earlier.
        if (listener is SmartTabLayout.TabLayoutPageListener) {
            internalViewPagerListener = listener
        } else {
            super.addOnPageChangeListener(listener)
        }
    }

    override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        // A HorizontalScrollView whose first child is wider than itself counts as scrollable in
        // any direction, so the drag goes to it instead of paging; width 300 with a 500-wide child
        // returns true whatever dx is.
        if (v is HorizontalScrollView) {
            val myWidth = v.getMeasuredWidth()
            if (v.getChildCount() > 0) {
                val scrollWidth = v.getChildAt(0).getMeasuredWidth()
                if (scrollWidth > myWidth) {
                    return true
                }
            }
        }
        return super.canScroll(v, checkV, dx, x, y)
    }

    /**
     * With paging off, super is never called, so the pager neither intercepts nor handles touches.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean = try {
        pagingEnabled && super.onInterceptTouchEvent(event)
    } catch (e: IllegalArgumentException) {
        AppLogger.error(e, e.message ?: "pointerIndex out of range")
        false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = try {
        pagingEnabled && super.onTouchEvent(event)
    } catch (e: IllegalArgumentException) {
        AppLogger.error(e, e.message ?: "pointerIndex out of range")
        false
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        // Null is allowed, detaching the adapter; any adapter of another type throws.
        if (adapter != null && adapter !is BaseFragmentPagerAdapter) {
            throw Exception("AbsFragmentPagerAdapter 상속 adapter 필수입니다.")
        } else {
            this.adapter = adapter as BaseFragmentPagerAdapter?
            super.setAdapter(this.adapter)

            val adapter = this.adapter

            adapter?.apply {
                val scrollHelper = scrollHelper
                adapter.viewPager = this@FragmentBaseViewPager
                // Removing before adding keeps the scroll helper registered once even when
                // setAdapter runs again.
                removeOnPageChangeListener(scrollHelper)

                adapter.viewPager?.addOnPageChangeListener(scrollHelper)

                // A nonzero start position defers AdapterSetupTask by 500 ms; otherwise the scroll
                // helper is told page 0 is selected at once.
                if (startPosition != 0) {
                    adapter.viewPager?.postDelayed(AdapterSetupTask(this), 500)
                } else {
                    scrollHelper.onPageSelected(0)
                }
            }
        }
    }

    /**
     * Scans for the page whose TabEntry.position matches; if none matches, index ends at
     * tabs.size. With positions [0, 2, 5], position 5 selects page 2.
     */
    fun setCurrentItemTabTitle(position: Int) {
        val tabs = adapter?.tabs ?: return
        var index = 0
        for (tab in tabs) {
            if (tab.position == position) {
                break
            }
            index++
        }
        setCurrentItem(index, true)
    }

    fun getInternalViewPagerListener(): SmartTabLayout.TabLayoutPageListener? = internalViewPagerListener

    fun setInternalViewPagerListener(internalViewPagerListener: SmartTabLayout.TabLayoutPageListener?) {
        this.internalViewPagerListener = internalViewPagerListener
    }


    fun setPagingEnabled(pagingEnable: Boolean) {
        this.pagingEnabled = pagingEnable
    }
}
