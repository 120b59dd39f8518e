/*
 * A one-argument function that accepts a List and always returns null.
 */
package app.page.best;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListConsumer implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        // Only the cast runs; a non-List argument throws ClassCastException.
        List it = (List) arg;
        return null;
    }
}
