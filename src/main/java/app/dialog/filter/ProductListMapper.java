/*
 * Casts its argument to ProductListDataWithTotalCount.ProductListDataBean and returns null. Null
 * passes the cast, and any other type throws ClassCastException.
 */
package app.dialog.filter;

import brandi.response.ProductListDataWithTotalCount;

import kotlin.jvm.functions.Function1;

public final class ProductListMapper implements Function1 {
    public final Object invoke(Object value) {
        ProductListDataWithTotalCount.ProductListDataBean item = (ProductListDataWithTotalCount.ProductListDataBean)value;
        return null;
    }
}
