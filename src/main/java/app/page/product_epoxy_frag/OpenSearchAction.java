/*
 * Opens the search screen by sending a NavigationAction event to the fragment's host activity
 * rather than pushing it through the fragment. When the fragment's activity field is null, invoke
 * does nothing and still returns Unit.
 */
package app.page.product_epoxy_frag;

import app.base2.BaseActivity;
import app.base2.NavigationAction;

import com.brandicorp.brandi3.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

public final class OpenSearchAction implements Function0 {
    public final ProductFragment2 productFragment;

    public OpenSearchAction(ProductFragment2 fragment) {
        this.productFragment = fragment;
    }

    @Override
    public final Object invoke() {
        BaseActivity activity = this.productFragment.activity;
        if (activity != null) {
            activity.onEvent(new NavigationAction(R.id.action_global_searchFragment, null, NavigationAction.PRESET_OPTIONS, 10));
        }
        return Unit.INSTANCE;
    }
}
