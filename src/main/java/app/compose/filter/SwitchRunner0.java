/*
 * Invokes the stored function whatever the selector, and returns Unit in both branches.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.actions.RemoveAllRecentReference;

public final class SwitchRunner0 implements Function0 {
    public final int selector;
    public final Function0 function;

    /**
     * Unlike the other switch classes here, this constructor takes the function before the
     * selector.
     */
    public SwitchRunner0(Function0 function, int selector) {
        this.selector = selector;
        this.function =function;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                function.invoke();
                return Unit.INSTANCE;
            default:
                // For any selector other than 0, the function must be a RemoveAllRecentReference,
                // or this cast throws ClassCastException.
                RemoveAllRecentReference removeAllRecentReference = (RemoveAllRecentReference) function;
                removeAllRecentReference.invoke();
                return Unit.INSTANCE;
        }
    }
}
