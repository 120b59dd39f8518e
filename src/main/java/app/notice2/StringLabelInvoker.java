/*
 * Calls AnimatedMessage again with the captured title and message and the Composer given as the
 * first argument, passing a fixed flag value on every call.
 */
package app.notice2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class StringLabelInvoker implements Function2
{
    public final String title;
    public final String message;

    public StringLabelInvoker(int n, String title, String message)
    {
        this.title = title;
        this.message = message;
    }

    @Override
    public final Object invoke(final Object o, final Object o1)
    {
        AnimatedMessageKt.AnimatedMessage(title, message, (Composer)o, ChangedFlags.changedFlags(7));
        return Unit.INSTANCE;
    }
}
