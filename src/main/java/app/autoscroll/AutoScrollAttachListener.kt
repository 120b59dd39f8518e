/*
 * Starts the pager's autoScroller on attach and cancels it on detach.
 */
package app.autoscroll

import android.view.View
import kr.co.quavorix.brandi_app.app.base.epoxy.vp2_loop.AutoScrollLoopViewPager2

class AutoScrollAttachListener(
    val viewPager: AutoScrollLoopViewPager2
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        with(viewPager) {
            // Removing first leaves at most one pending autoScroller after repeated attaches, and
            // with one item or none nothing is posted.
            removeCallbacks(autoScroller)
            if (totalItemCount > 1) postDelayed(
                autoScroller,
                AutoScrollLoopViewPager2.delayMillis
            )
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        viewPager.removeCallbacks(viewPager.autoScroller)
    }
}
