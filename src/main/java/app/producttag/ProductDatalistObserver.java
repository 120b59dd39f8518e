/*
 * Forwards each emitted product list to the fragment's controller through setProductDatalist; the
 * fragment is fixed at construction and the value is cast to List.
 */
package app.producttag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListFragment;

public final class ProductDatalistObserver implements Function1 {
    public final ProductTagListFragment fragment;

    public ProductDatalistObserver(ProductTagListFragment productTagListFragment) {
        this.fragment = productTagListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object productList) {
        // getController() is called on every emission rather than cached, so whichever controller
        // the fragment returns at that moment gets the list.
        this.fragment.getController().setProductDatalist((List) productList);
        return Unit.INSTANCE;
    }
}
