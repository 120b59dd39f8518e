/*
 * Tracks the scroll state of an OrientationAwareRecyclerView and, when scrolling stops, posts a
 * delayed VisibleItemsRefresher unless one is already pending.
 */
package app.eventweb;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.quavorix.brandi_app.app.view.OrientationAwareRecyclerView;

public final class ScrollStateListener extends RecyclerView.OnScrollListener {

    public final OrientationAwareRecyclerView recyclerView;

    public ScrollStateListener(final OrientationAwareRecyclerView host) {
        this.recyclerView = host;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView rv, int newState) {
        OrientationAwareRecyclerView it;
        it = this.recyclerView;
        // State 0 is SCROLL_STATE_IDLE, so the flag is true while the list is being dragged or is
        // settling.
        it.isTouchDownSuppressed = newState != 0;

        // once scrolling stops, refresh the visible items after a delay
        if (!it.isTouchDownSuppressed && !it.isOrientationLocked) {
            // Set before posting and cleared by VisibleItemsRefresher, so repeated idle events
            // don't queue several refreshes.
            it.isOrientationLocked = true;
            it.postDelayed((Runnable) (new VisibleItemsRefresher(it)), it.getSCROLL_DELAY_MILLIS());
        }
    }
}
