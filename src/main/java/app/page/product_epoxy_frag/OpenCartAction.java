/*
 * Opens the cart from the product screen by pushing a NavigationAction for the global cart
 * destination through the fragment. No bundle is built here, so no arguments travel with the
 * navigation.
 */
package app.page.product_epoxy_frag;

import app.base2.NavigationAction;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class OpenCartAction implements Function0 {
    public final ProductFragment2 productFragment;

    public OpenCartAction(ProductFragment2 fragment) {
        this.productFragment = fragment;
    }

    @Override
    public final Object invoke() {
        NavigationAction navigationAction = new NavigationAction(R.id.action_global_cartFragment);
        productFragment.pushFragment(navigationAction);
        return Unit.INSTANCE;
    }
}
