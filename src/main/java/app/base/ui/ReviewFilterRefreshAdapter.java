/*
 * Acts as both a swipe-refresh listener and an Epoxy span-size callback over one owner stored as
 * Object. Each role casts the owner to a different type, so only the role that matches the owner's
 * type works.
 */
package app.base.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import kr.co.quavorix.brandi_app.app.dialog.filter.review.ReviewFilterBottomDialogController;

public final class ReviewFilterRefreshAdapter implements SwipeRefreshLayout.OnRefreshListener, com.airbnb.epoxy.q_2.b_2 {
    public final Object owner;

    public ReviewFilterRefreshAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public int b(int spanCount, int position, int itemCount) {
        // Works only when the owner is a ReviewFilterBottomDialogController; otherwise the cast
        // throws.
        return ReviewFilterBottomDialogController.defaultSpanForShirtSection((ReviewFilterBottomDialogController) this.owner, spanCount, position, itemCount);
    }

    @Override
    public void onRefresh() {
        // Works only when the owner is a BaseFragment.
        BaseFragment.onSwipeRefresh((BaseFragment) this.owner);
    }
}
