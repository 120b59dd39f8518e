/*
 * Casts its argument to h0_2, so other types throw, and returns a fresh h0_2(7, 0L, null) every
 * time, whatever the argument held.
 */
package app.refund2;

import kotlin.jvm.functions.Function1;

import q2.h0_2;

public final class DefaultCountMapper implements Function1 {
    @Override
    public final Object invoke(Object value) {
        h0_2 fieldValue = (h0_2)value;
        return new h0_2(7, 0L, null);
    }
}
