/*
 * Holds a custom swipe-refresh layout as the root and a scrolling recycler view, both given by the
 * caller.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import kr.co.quavorix.brandi_app.app.view.CustomSwipeRefreshLayout;
import kr.co.quavorix.brandi_app.app.view.ScrollRecyclerView;

public final class RefreshListBinding implements ViewBinding {
    @NonNull public final CustomSwipeRefreshLayout refreshLayout;
    @NonNull public final ScrollRecyclerView scrollRecyclerView;

    public RefreshListBinding(
            @NonNull CustomSwipeRefreshLayout refreshLayout,
            @NonNull ScrollRecyclerView scrollRecyclerView) {
        this.refreshLayout = refreshLayout;
        this.scrollRecyclerView = scrollRecyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The refresh layout is the root, so the list is reached only through scrollRecyclerView.
        return refreshLayout;
    }
}
