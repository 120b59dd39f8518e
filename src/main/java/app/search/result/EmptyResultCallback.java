/*
 * Maps any ProductListDataBean to null and ignores its contents.
 */
package app.search.result;

import brandi.response.ProductListDataWithTotalCount;

import kotlin.jvm.functions.Function1;

public final class EmptyResultCallback implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast still fails with ClassCastException if the argument is of another type.
        ProductListDataWithTotalCount.ProductListDataBean it = (ProductListDataWithTotalCount.ProductListDataBean) obj;
        return null;
    }
}
