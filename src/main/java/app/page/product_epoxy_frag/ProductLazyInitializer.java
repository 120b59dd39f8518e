/*
 * Lazy-value factory whose behaviour depends on kind. For kind 0, target is a ProductFragment2 and
 * invoke returns a new ProductTabsAdapter built from the view model's tabInfo and the searchWord
 * argument. For any other kind, target is a zero-argument callback that is run if non-null, and
 * the result is Unit.
 */
package app.page.product_epoxy_frag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.base.adapter.BaseFragmentPagerAdapter;
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class ProductLazyInitializer implements Function0 {
    public final int kind;
    public final Object target;

    public ProductLazyInitializer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // 0 builds the tab adapter for the fragment; any other value runs the wrapped callback.
        switch (this.kind) {
            case 0: {
                // requireArguments throws if the fragment has no arguments bundle, so kind 0 must
                // only run after the fragment gets its arguments.
                ProductFragment2 productFragment = (ProductFragment2) this.target;
                BaseFragmentPagerAdapter baseFragmentPagerAdapter = new ProductTabsAdapter(productFragment,
                        productFragment.getViewModel().tabInfo, productFragment.requireArguments().getString("searchWord"));
                // A missing position argument gives 0. For position 2, startPosition is 2 and
                // shouldAnimate becomes true. For 0, the flag is left as it was, not reset.
                baseFragmentPagerAdapter.startPosition = productFragment.requireArguments().getInt("position", 0);
                if (baseFragmentPagerAdapter.startPosition != 0) {
                    productFragment.shouldAnimate = true;
                }
                return baseFragmentPagerAdapter;
            }
            default: {
                Function0 callback = (Function0) this.target;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
