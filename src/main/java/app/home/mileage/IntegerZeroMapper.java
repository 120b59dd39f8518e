/*
 * Unboxes its argument as an Integer, so null or another type throws, then always returns 0.
 */
package app.home.mileage;

import kotlin.jvm.functions.Function1;

public final class IntegerZeroMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Integer)value).intValue();
        return 0;
    }
}
