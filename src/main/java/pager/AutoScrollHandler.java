/*
 * Drives pager auto-scroll with a message that re-posts itself. Each message whose what is 87108
 * moves the pager forward one page, wrapping back to the first, and then posts the next such
 * message after delayMillis.
 */
package pager;

import android.os.Handler;
import android.os.Message;

import kr.co.quavorix.brandi_app.app.view.ultra_view_pager.UltraViewPager;

import androidx.viewpager.widget.ViewPager;

public final class AutoScrollHandler extends Handler {

    public boolean running;
    /**
     * Delay between page advances; it is read when each step re-posts, so a change takes effect
     * from the next tick.
     */
    public long delayMillis;
    public UltraViewPager.AutoScrollCallback pagerRef;

    @Override
    public final void handleMessage(Message msg) {
        // Messages with any other code are ignored.
        if (87108 == msg.what) {
            // With no callback set, nothing is re-posted and the loop stops.
            if (pagerRef != null) {
                pagerRef.outer.getNextItem();
                UltraViewPager pager = pagerRef.outer;
                ViewPager viewPager = pager.viewPager;
                // advance to the next page, wrapping back to the first one
                if (viewPager != null && viewPager.getAdapter() != null && pager.viewPager.getAdapter().getCount() > 0) {
                    int currentItemFake = pager.viewPager.getCurrentItemFake();
                    // Example: with 5 pages, item 3 goes to 4 and item 4 wraps to 0.
                    if (currentItemFake < pager.viewPager.getAdapter().getCount() - 1) {
                        currentItemFake++;
                    } else {
                        currentItemFake = 0;
                    }
                    pager.viewPager.setCurrentItem(currentItemFake);
                }
                // The message is re-posted even when the pager has no adapter or no pages, so the
                // loop keeps running until data arrives.
                sendEmptyMessageDelayed(87108, delayMillis);
            }
        }
    }

}
