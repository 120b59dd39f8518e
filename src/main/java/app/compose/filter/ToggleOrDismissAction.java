package app.compose.filter;

import app.dialog.filter.TogglePreviewPreferenceHandler;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.runtime.MutableState;

/**
 * kind 0 toggles a boolean and reports it. Any other kind calls the listener when present and then
 * calls n(true).
 */
public final class ToggleOrDismissAction implements Function0 {

    public final int kind;
    public final Object state;
    public final Object target;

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
                MutableState stateVal = (MutableState) state;
                stateVal.setValue(!((Boolean) stateVal.getValue()).booleanValue());
                // The value is read back after the flip, so onChange gets the state after the
                // toggle.
                Boolean stateValue = (Boolean) stateVal.getValue();
                // getClass() throws on null, so onChange is never called with null.
                stateValue.getClass();
                onChange.invoke(stateValue);
                return Unit.INSTANCE;
            default:
                SoftwareKeyboardController listener = (SoftwareKeyboardController) target;
                FocusManager sheetState = (FocusManager) state;
                if (listener != null) {
                    listener.hide();
                }
                // Unlike the effect classes, this branch passes true to n.
                sheetState.clearFocus(true);
                return Unit.INSTANCE;
        }
    }
}
