/*
 * Wraps a Function0 callback and runs it when invoked, always returning Unit.INSTANCE; the int
 * kind chosen at construction decides whether a null callback is tolerated.
 */
package app.compose.lambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int kind;
    public final Function0 function;

    public ActionLambda(Function0 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kind 0 allows a missing callback
                Function0 function0 = this.function;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 calls function directly, so for those kinds function must be
            // non-null or invoke throws NullPointerException.
            default:
                this.function.invoke();
                return Unit.INSTANCE;
        }
    }
}
