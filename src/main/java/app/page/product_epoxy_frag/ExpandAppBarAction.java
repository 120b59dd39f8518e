/*
 * Expands the product screen's app bar and selects tab 0 through the view model's
 * selectedTabIndex, the reverse of CollapseAppBarAction, which collapses the bar and writes -1.
 */
package app.page.product_epoxy_frag;

import app.databinding.MainScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class ExpandAppBarAction implements Function0 {
    public final MainScreenBinding binding;
    public final ProductFragment2 productFragment;

    public ExpandAppBarAction(MainScreenBinding binding, ProductFragment2 fragment) {
        this.binding = binding;
        this.productFragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.binding.appBarLayout.setExpanded(true);

        // setValue notifies active observers synchronously and must run on the main thread.
        this.productFragment.getViewModel().selectedTabIndex.setValue(0);
        return Unit.INSTANCE;
    }
}
