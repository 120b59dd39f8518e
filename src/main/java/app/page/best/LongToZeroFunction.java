/*
 * Maps any Long argument to the boxed value 0L, ignoring the input.
 */
package app.page.best;

import kotlin.jvm.functions.Function1;

public final class LongToZeroFunction implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        Long it = (Long) arg;
        // Unboxing makes a null argument throw NullPointerException.
        it.longValue();
        return 0L;
    }
}
