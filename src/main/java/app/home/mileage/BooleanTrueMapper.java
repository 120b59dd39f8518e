/*
 * Unboxes its argument as a Boolean, so null or another type throws, then always returns true.
 */
package app.home.mileage;

import kotlin.jvm.functions.Function1;

public final class BooleanTrueMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean)value).booleanValue();
        return Boolean.TRUE;
    }
}
