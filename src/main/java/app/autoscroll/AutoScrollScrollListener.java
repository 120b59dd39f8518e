/*
 * Drives the pager's auto-scroll from RecyclerView scroll states. A drag cancels the pending
 * AutoScrollTask, and a return to rest reschedules it after the pager's shared delay, but only
 * when there is more than one item.
 */
package app.autoscroll;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.quavorix.brandi_app.app.base.epoxy.vp2_loop.AutoScrollLoopViewPager2;

public final class AutoScrollScrollListener extends RecyclerView.OnScrollListener {
    public final AutoScrollLoopViewPager2 pager;

    public AutoScrollScrollListener(AutoScrollLoopViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        AutoScrollLoopViewPager2 loopPager = this.pager;
        AutoScrollTask autoScroller = loopPager.autoScroller;
        // State 0 is idle. Any pending run is dropped before posting, so at most one run is
        // queued; with one item or none, nothing is posted.
        if (newState == 0) {
            loopPager.removeCallbacks(autoScroller);
            if (loopPager.getTotalItemCount() > 1) {
                loopPager.postDelayed(autoScroller, AutoScrollLoopViewPager2.delayMillis);
                return;
            }
            return;
        }
        // Only dragging (1) is handled further; settling (2) leaves the schedule alone.
        if (newState != 1) {
            return;
        }
        loopPager.removeCallbacks(autoScroller);
    }
}
