/*
 * Handles swipe-to-refresh on the coupon product list by hiding the pull spinner and then handing
 * the reload to the fragment.
 */
package app.coupon.product;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.databinding.ButtonListBinding;
import kr.co.quavorix.brandi_app.app.page.point_frag.coupon.product.CouponAvailableProductFragment;

public final class CouponProductRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final CouponAvailableProductFragment $t;
    public final ButtonListBinding $this_apply;

    public CouponProductRefreshListener(ButtonListBinding buttonListBinding, CouponAvailableProductFragment couponAvailableProductFragment) {
        this.$this_apply = buttonListBinding;
        this.$t = couponAvailableProductFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // The spinner is turned off first, before the fragment's onRefresh runs, so the indicator
        // does not stay visible while the reload runs.
        this.$this_apply.swipeRefresh.refreshLayout.setRefreshing(false);
        this.$t.onRefresh();
    }
}
