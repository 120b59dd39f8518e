/*
 * A no-argument handler that first calls a() on the s_2 currently held by the state, read when
 * invoke runs rather than at construction. It then calls a() on the callback only when one was
 * supplied.
 */
package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import d2.g5_2;

import l1.s_2;

import u0.g1_2;

public final class ReviewClearAction implements Function0 {
    public final g1_2 $sheetState;
    public final g5_2 $this_apply;

    public ReviewClearAction(g1_2 mutableState, g5_2 keyboardActionCallback) {
        this.$sheetState = mutableState;
        this.$this_apply = keyboardActionCallback;
    }

    @Override
    public final Object invoke() {
        ((s_2) this.$sheetState.getValue()).a();
        g5_2 keyboardActionCallback = this.$this_apply;
        if (keyboardActionCallback != null) {
            keyboardActionCallback.a();
        }
        return Unit.INSTANCE;
    }
}
