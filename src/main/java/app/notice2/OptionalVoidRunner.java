/*
 * Runs the captured Function0 on each call if it is non-null; with a null action the call does
 * nothing and still returns Unit.
 */
package app.notice2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalVoidRunner implements Function0
{
    public final Function0 action;

    public OptionalVoidRunner(Function0 action)
    {
        this.action = action;
    }

    @Override
    public final Object invoke()
    {
        final Function0 action = this.action;
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
