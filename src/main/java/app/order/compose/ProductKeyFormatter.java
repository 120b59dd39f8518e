/*
 * Key function that joins the held product id and the Integer it is called with through
 * DefinitionHelpers.joinFormatted, using the prefix product- and the separator -.
 */
package app.order.compose;

import app.di.DefinitionHelpers;

import kotlin.jvm.functions.Function1;

public final class ProductKeyFormatter implements Function1 {

    public final int productId;

    public ProductKeyFormatter(int i) {
        this.productId = i;
    }

    @Override
    public final Object invoke(Object value) {
        // A null argument fails on unboxing, and a non-Integer argument fails on the cast.
        return DefinitionHelpers.joinFormatted(this.productId, ((Integer) value).intValue(), "product-", "-");
    }
}
