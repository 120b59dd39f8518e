/*
 * Callback on review metadata that re-renders the product screen by calling the fragment's
 * renderProduct. The argument is cast to ReviewMetaData.DataBean, so a non-null value of another
 * type throws ClassCastException.
 */
package app.page.product_epoxy_frag;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.ProductFragment2;

import brandi.response.ReviewMetaData;

public final class OnDataLoadedAction implements Function1 {
    public final ProductFragment2 productFragment;

    public OnDataLoadedAction(ProductFragment2 fragment) {
        this.productFragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        ReviewMetaData.DataBean reviewDataBean = (ReviewMetaData.DataBean) arg;
        productFragment.renderProduct();
        return Unit.INSTANCE;
    }
}
