/*
 * Collapses the product screen's app bar and writes -1 to the view model's selectedTabIndex.
 * ExpandAppBarAction does the reverse: it expands the bar and writes 0.
 */
package app.page.product_epoxy_frag;

import app.databinding.MainScreenBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class CollapseAppBarAction implements Function0 {
    public final MainScreenBinding binding;
    public final ProductFragment2 productFragment;

    public CollapseAppBarAction(MainScreenBinding binding, ProductFragment2 fragment) {
        this.binding = binding;
        this.productFragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.binding.appBarLayout.setExpanded(false);

        // LiveData.setValue must be called on the main thread.
        this.productFragment.getViewModel().selectedTabIndex.setValue(-1);
        return Unit.INSTANCE;
    }
}
