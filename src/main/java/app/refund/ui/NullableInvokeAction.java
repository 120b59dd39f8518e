/*
 * Calls the wrapped $action if one was supplied. A null $action makes invoke a no-op that still
 * returns Unit.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableInvokeAction implements Function0 {
    public final Function0 $action;

    public NullableInvokeAction(Function0 function0) {
        this.$action = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0 = this.$action;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
