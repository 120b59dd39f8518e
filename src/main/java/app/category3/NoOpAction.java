/*
 * Zero-argument action that does nothing and returns Unit, for use wherever a Function0 callback
 * is required.
 */
package app.category3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
