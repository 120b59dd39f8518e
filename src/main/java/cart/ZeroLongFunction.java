/*
 * Updater that unboxes and then discards the previous Long, so null throws, and always returns 0.
 */
package cart;

import kotlin.jvm.functions.Function1;

public final class ZeroLongFunction implements Function1 {
    @Override
    public final Object invoke(Object previous) {
        ((Long) previous).longValue();
        return 0L;
    }
}
