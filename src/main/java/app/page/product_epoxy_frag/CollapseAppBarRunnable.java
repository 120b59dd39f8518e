/*
 * Runnable that collapses the product app bar and clears the fragment's shouldAnimate flag, the
 * flag that ProductLazyInitializer sets when the tab adapter starts at a non-zero position.
 */
package app.page.product_epoxy_frag;

import app.databinding.MainScreenBinding;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class CollapseAppBarRunnable implements Runnable {
    public final MainScreenBinding binding;
    public final ProductFragment2 productFragment;

    public CollapseAppBarRunnable(MainScreenBinding binding, ProductFragment2 fragment) {
        this.binding = binding;
        this.productFragment = fragment;
    }

    @Override
    public final void run() {
        this.binding.appBarLayout.setExpanded(false);
        this.productFragment.shouldAnimate = false;
    }
}
