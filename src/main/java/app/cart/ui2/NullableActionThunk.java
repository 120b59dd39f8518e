/*
 * Wraps a Function0 so it can be run later, with kind choosing how. Kind 0 treats it as a
 * CartActionReference and calls it directly, and any other kind calls it only if it is not null.
 */
package app.cart.ui2;

import cart.CartActionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableActionThunk implements Function0 {
    public final int kind;
    public final Function0 action;

    public NullableActionThunk(Function0 action, int kind) {
        super();
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch(this.kind) {
            case 0: {
                Object reference = this.action;
                ((CartActionReference)reference).invoke();
                return Unit.INSTANCE;
            }
            default: {
                Function0 callback = this.action;
                if(callback != null) {
                    callback.invoke();
                }

                return Unit.INSTANCE;
            }
        }
    }
}
