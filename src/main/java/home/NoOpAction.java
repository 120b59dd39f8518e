/*
 * Callback that does nothing and returns Unit; the home logo uses it as its click action.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoOpAction implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
