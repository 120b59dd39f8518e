/*
 * Returns the constant 300000 for any Number argument; the argument's value has no effect.
 */
package app.search.result;

import kotlin.jvm.functions.Function1;

public final class TimeoutMillisProvider implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        ((Number) value).intValue();
        return 300000;
    }
}
