/*
 * Passes the error carried in each emitted Pair to the fragment's controller through setErrorData;
 * a null emission is ignored and nothing is forwarded.
 */
package app.producttag;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.model.Result;

import kr.co.quavorix.brandi_app.app.page.product_frag.product_tag.ProductTagListFragment;

public final class ProductErrorObserver implements Function1 {
    public final ProductTagListFragment fragment;

    public ProductErrorObserver(ProductTagListFragment productTagListFragment) {
        this.fragment = productTagListFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Pair pair = (Pair) value;
        if (pair != null) {
            // Only the pair's first element is used, and it must be a Result.Error or the cast
            // throws; the second element is dropped.
            this.fragment.getController().setErrorData((Result.Error) pair.getFirst());
        }
        return Unit.INSTANCE;
    }
}
