/*
 * Returns null for every call and never reads the list it is given.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class NullListFunction implements Function1 {
    @Override
    public final Object invoke(Object ignored) {
        // Ignores its List argument.
        return null;
    }
}
