package app.ui.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

/**
 * Replays MessageComposable with the captured state.
 */
public final class SlotUpdateAction implements Function2 {
    public final CartUiState state;

    public SlotUpdateAction(CartUiState state, int flags) {
        this.state = state;
    }

    public final Object invoke(Object arg, Object arg2) {
        k_2 composer = (k_2)arg;
        ((Integer)arg2).intValue();
        // Always passes 7, whatever value the constructor received.
        int changedFlags = e2_2.a(7);
        MessageComposable.MessageComposable(this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
