package app.compose.filter;

import app.dialog.filter.TogglePreviewPreferenceHandler;
import d2.g5_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import l1.j_2;
import u0.g1_2;

/**
 * A zero-argument callback chosen by kind. Kind 0 toggles a Boolean state and reports the new
 * value to a preference handler. Any other kind calls b() on an optional g5_2 listener and then
 * n(true) on a j_2 object.
 */
public final class ToggleOrDismissAction implements Function0 {

    public final int kind;
    public final Object state;
    public final Object target;

    /**
     * The parameters come as (target, kind, state), which is not the field order, so callers must
     * keep this order.
     */
    public ToggleOrDismissAction(Object target, int kind, Object state) {
        this.kind = kind;
        this.target = target;
        this.state = state;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        Object target = this.target;
        Object state = this.state;
        switch (i) {
            case 0:
                TogglePreviewPreferenceHandler onChange = (TogglePreviewPreferenceHandler) target;
                g1_2 stateVal = (g1_2) state;
                // Kind 0 repeats ToggleCallback: it flips the state first, then hands the flipped
                // value to onChange.
                stateVal.setValue(!((Boolean) stateVal.getValue()).booleanValue());
                Boolean stateValue = (Boolean) stateVal.getValue();
                stateValue.getClass();
                onChange.invoke(stateValue);
                return Unit.INSTANCE;
            default:
                g5_2 listener = (g5_2) target;
                j_2 sheetState = (j_2) state;
                // A null listener is skipped and n(true) still runs, whereas the Sheet*Effect
                // coroutines pass false.
                if (listener != null) {
                    listener.b();
                }
                sheetState.n(true);
                return Unit.INSTANCE;
        }
    }
}
