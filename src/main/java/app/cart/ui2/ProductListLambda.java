/*
 * Calls ProductList again with the captured products and the composer passed to invoke, always
 * sending the fixed flag value 73 through e2_2.a.
 */
package app.cart.ui2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ProductListLambda implements Function2 {
    public final List products;

    public ProductListLambda(int changed, List products) {
        super();
        this.products = products;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        ProductListKt.ProductList(this.products, composer, e2_2.a(73));
        return Unit.INSTANCE;
    }
}
