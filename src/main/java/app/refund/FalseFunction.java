/*
 * One-argument predicate that null-checks its Boolean input and always answers false, whatever the
 * value.
 */
package app.refund;

import kotlin.jvm.functions.Function1;

public final class FalseFunction implements Function1 {
    public FalseFunction() {
    }

    @Override
    public final Object invoke(Object value) {
        ((Boolean)value).getClass();
        return Boolean.valueOf(false);
    }
}
