/*
 * Function that checks its argument is a non-null Integer, then always returns 1.
 */
package app.callbacks2;

import kotlin.jvm.functions.Function1;

public final class ConstantOneLambda implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Integer) value).getClass();
        return 1;
    }
}
