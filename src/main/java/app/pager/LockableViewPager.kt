/*
 * A pager that handles touch only while pagingEnabled is true, and keeps a two-way link with a
 * TabPagerAdapter. setAdapter unlinks the adapter it stored before, then, if the new adapter is a
 * TabPagerAdapter, unlinks it from any pager it still points to and links it to this one.
 */
package app.pager

import android.view.MotionEvent
import app.adapter.TabPagerAdapter
import t5.a_2
import t5.c_2

class LockableViewPager protected constructor() : c_2(null) {
    var pagingEnabled: Boolean = false
    var fragmentPagerAdapter: TabPagerAdapter? = null

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            // With paging off, && short-circuits and the parent handler never runs, so swipes are
            // neither intercepted nor consumed. An IllegalArgumentException from the parent is
            // swallowed and reported as not handled.
            pagingEnabled && super.onInterceptTouchEvent(event)
        } catch (ignored: IllegalArgumentException) {
            ignored.printStackTrace()
            false
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return try {
            pagingEnabled && super.onTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun setAdapter(adapter: a_2?) {
        super.setAdapter(adapter)
        // Detach the previously stored adapter from its pager.
        val oldAdapter = fragmentPagerAdapter
        if (oldAdapter != null) {
            val observer = oldAdapter.viewPager
            if (observer != null) {
                observer.u(oldAdapter)
            }
            oldAdapter.viewPager = null
            fragmentPagerAdapter = null
        }
        // Adapters of other types still reach the parent, but fragmentPagerAdapter stays null for
        // them.
        if (adapter is TabPagerAdapter) {
            val observer = adapter.viewPager
            if (observer != null) {
                observer.u(adapter)
            }
            adapter.viewPager = this
            fragmentPagerAdapter = adapter
        }
    }

    fun setCurrentItemTabTitle(i: Int) {
        if (fragmentPagerAdapter != null) {
            throw NullPointerException()
        }
    }
}
