/*
 * Rejects every input: it requires a non-null Boolean argument and always returns false.
 */
package app.store.coupon;

import kotlin.jvm.functions.Function1;

public final class AlwaysFalsePredicate implements Function1 {
    @Override
    public final Object invoke(Object value) {
        ((Boolean) value).getClass();
        return Boolean.FALSE;
    }
}
