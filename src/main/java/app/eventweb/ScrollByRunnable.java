/*
 * Scrolls a recycler view so that item 0 sits a given number of pixels above the top edge; run
 * does nothing unless the layout manager is a LinearLayoutManager.
 */
package app.eventweb;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.quavorix.brandi_app.app.view.OrientationAwareRecyclerView;

public final class ScrollByRunnable implements Runnable {

    public final OrientationAwareRecyclerView recyclerView;
    public final int distance;

    public ScrollByRunnable(final OrientationAwareRecyclerView host, final int value) {
        this.recyclerView = host;
        this.distance = value;
    }

    @Override
    public final void run() {
        OrientationAwareRecyclerView it = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = it.getLayoutManager();

        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            // The offset is negated, so a distance of 120 puts item 0's top 120 px above the edge,
            // which looks like a scroll down by 120.
            linearManager.scrollToPositionWithOffset(0, -this.distance);
        }
    }
}
