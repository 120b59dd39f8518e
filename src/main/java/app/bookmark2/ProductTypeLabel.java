/*
 * Maps any Integer to the fixed label "PRODUCT TYPE"; an argument that is not an Integer fails the
 * cast.
 */
package app.bookmark2;

import kotlin.jvm.functions.Function1;

public final class ProductTypeLabel implements Function1 {
    @Override
    public final Object invoke(Object p0) {
        ((Integer) p0).getClass();
        return "PRODUCT TYPE";
    }
}
