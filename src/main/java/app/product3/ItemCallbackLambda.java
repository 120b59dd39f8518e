/*
 * Defers handing a captured product item to an optional callback. Each invoke passes the same
 * productData to the callback, and a null callback makes invoke do nothing but return Unit.
 */
package app.product3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import brandi.response.ProductListData;

public final class ItemCallbackLambda implements Function0 {
    public final Function1 callback;
    public final ProductListData.ProductDataBean productData;

    public ItemCallbackLambda(Function1 callback, ProductListData.ProductDataBean productData) {
        this.callback = callback;
        this.productData = productData;
    }

    @Override
    public final Object invoke() {
        // Copied to a local so that the null check and the call see one value.
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(productData);
        }
        return Unit.INSTANCE;
    }
}
