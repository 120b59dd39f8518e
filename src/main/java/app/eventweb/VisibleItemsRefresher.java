/*
 * Refreshes every completely visible view holder of an OrientationAwareRecyclerView that
 * implements Refreshable. It then clears the view's isOrientationLocked flag so that
 * ScrollStateListener, which posts it with a delay once scrolling goes idle, can post the next
 * refresh.
 */
package app.eventweb;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kr.co.quavorix.brandi_app.app.view.OrientationAwareRecyclerView;

public final class VisibleItemsRefresher implements Runnable {

    public final OrientationAwareRecyclerView recyclerView;

    public VisibleItemsRefresher(final OrientationAwareRecyclerView host) {
        this.recyclerView = host;
    }

    @Override
    public final void run() {
        OrientationAwareRecyclerView it = this.recyclerView;

        RecyclerView.LayoutManager layoutManager = it.getLayoutManager();
        if (layoutManager != null && layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
            // positions of the first and last completely visible children
            // -1 marks that no child was found.
            int firstPosition = linearManager.findFirstCompletelyVisibleItemPosition();

            int lastPosition = linearManager.findLastCompletelyVisibleItemPosition();

            // The range is inclusive; for example, positions 3 to 5 refresh up to three holders,
            // skipping any that are not bound or not Refreshable.
            if (lastPosition >= firstPosition) {
                for (int i = firstPosition; i <= lastPosition; ++i) {
                    RecyclerView.ViewHolder holder = it.findViewHolderForLayoutPosition(i);

                    Refreshable refreshable;
                    // A null lookup fails the instanceof test, so it is skipped like any holder
                    // that is not Refreshable.
                    if (holder instanceof Refreshable) {
                        refreshable = ((Refreshable) holder);
                    } else {
                        refreshable = null;
                    }

                    if (refreshable != null) {
                        refreshable.refresh();
                    }

                    if (i == lastPosition) {
                        break;
                    }
                }
            }
        }

        // The flag is cleared even when the layout manager isn't linear, so a later idle event can
        // still schedule a refresh.
        it.isOrientationLocked = false;
    }
}
