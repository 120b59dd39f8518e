/*
 * Moves the pager one page forward with a smooth scroll each time it runs. Repeating relies on the
 * task being posted again, as AutoScrollScrollListener does on idle.
 */
package app.autoscroll;

import androidx.viewpager2.widget.ViewPager2;

import kr.co.quavorix.brandi_app.app.base.epoxy.vp2_loop.AutoScrollLoopViewPager2;

public final class AutoScrollTask implements Runnable {
    public final AutoScrollLoopViewPager2 pager;

    public AutoScrollTask(AutoScrollLoopViewPager2 pager) {
        this.pager = pager;
    }

    @Override
    public final void run() {
        ViewPager2 viewPager = this.pager.viewPager;
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
    }
}
