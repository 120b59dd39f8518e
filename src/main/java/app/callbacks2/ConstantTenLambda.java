/*
 * Function that checks its argument is a non-null Integer, then always returns 10.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

public final class ConstantTenLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Integer) value).getClass();
        return 10;
    }
}
