/*
 * Zero-argument callback that calls the fragment's openCouponDownPage and returns Unit. It holds
 * no state beyond the fragment reference.
 */
package app.page.product_epoxy_frag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class ReloadProductAction implements Function0 {
    public final ProductFragment2 productFragment;

    public ReloadProductAction(ProductFragment2 fragment) {
        this.productFragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.productFragment.openCouponDownPage();
        return Unit.INSTANCE;
    }
}
