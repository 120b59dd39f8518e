/*
 * A one-argument function that ignores its Boolean input and always returns false.
 */
package app.page.best;

import kotlin.jvm.functions.Function1;

public final class BooleanToFalseFunction implements Function1 {
    @Override
    public final Object invoke(Object arg) {
        // A null or non-Boolean argument throws before false is returned.
        Boolean it = (Boolean) arg;
        it.booleanValue();
        return Boolean.FALSE;
    }
}
