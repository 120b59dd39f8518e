/*
 * Negates an Integer: 5 gives -5. Integer.MIN_VALUE overflows and stays MIN_VALUE.
 */
package cart;

import kotlin.jvm.functions.Function1;

public final class NegateIntFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        return -((Integer) value).intValue();
    }
}
