package app.compose.filter;

import app.dialog.filter.TogglePreviewPreferenceHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import u0.g1_2;

/**
 * A click callback that flips a Boolean state and then passes the new value to onChange.
 */
public final class ToggleCallback implements Function0 {

    public final TogglePreviewPreferenceHandler onChange;

    public final g1_2 checkedState;

    public ToggleCallback(TogglePreviewPreferenceHandler function1, g1_2 mutableState) {
        this.onChange = function1;
        this.checkedState = mutableState;
    }

    @Override
    public Object invoke(){
        g1_2 state = this.checkedState;
        // The state is written before onChange runs, so the handler receives the flipped value.
        // For example, a state of false becomes true and true is sent.
        state.setValue(!((Boolean) state.getValue()).booleanValue());
        Boolean booleanValue = (Boolean) state.getValue();
        booleanValue.getClass();
        onChange.invoke(booleanValue);
        return Unit.INSTANCE;
    }
}
