/*
 * Does nothing when invoked and returns Unit.INSTANCE, for callers that require a no-argument
 * action.
 */
package app.product.tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
