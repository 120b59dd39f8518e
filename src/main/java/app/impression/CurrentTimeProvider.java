/*
 * Zero-argument function returning the current wall-clock time in epoch milliseconds, boxed as a
 * Long.
 */
package app.impression;

import kotlin.jvm.functions.Function0;

public final class CurrentTimeProvider implements Function0 {
    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }
}
