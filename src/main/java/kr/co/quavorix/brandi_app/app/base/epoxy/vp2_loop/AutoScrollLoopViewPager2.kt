/*
 * Adds timed auto-paging to the looping pager by creating an AutoScrollTask tied to this view and,
 * on construction, attaching a page-change listener to the inner pager and an attach-state
 * listener to this view.
 */
package kr.co.quavorix.brandi_app.app.base.epoxy.vp2_loop

import android.content.Context
import android.util.AttributeSet
import app.autoscroll.AutoScrollAttachListener
import app.autoscroll.AutoScrollScrollListener
import app.autoscroll.AutoScrollTask
import app.autoscroll.InfiniteViewPager

class AutoScrollLoopViewPager2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : InfiniteViewPager(context, attrs, 0) {
    // 자동 스크롤 작업을 하는 Task 객체
    val autoScroller = AutoScrollTask(this)

    init {
        val scrollListener =
                AutoScrollScrollListener(this)
        viewPager.registerOnPageChangeCallback(scrollListener)
        addOnAttachStateChangeListener(AutoScrollAttachListener(this))
    }

    fun setDelayMillis(delayTime: Long) {
        delayMillis = delayTime
    }

    companion object {

        /**
         * Kept in the companion object, so the 2000 ms default and any value passed to
         * setDelayMillis are shared by every instance.
         */
        var delayMillis: Long = 2 * 1000
    }
}
