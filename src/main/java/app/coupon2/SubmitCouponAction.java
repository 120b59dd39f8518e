/*
 * A submit callback for the coupon code field. With a non-empty field, it passes the current
 * TextFieldValue to the onSubmit handler, then clears focus and hides the keyboard if a callback
 * was supplied. An empty field leaves everything untouched, including focus and keyboard.
 */
package app.coupon2;

import app.event.MixedStateMapper;

import focus.FocusManager;

import keyboard.KeyboardActionCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;
import runtime.State;

import text.TextFieldValue;

public final class SubmitCouponAction implements Function0 {
    public final MixedStateMapper onSubmit;
    public final FocusManager focusManager;
    public final KeyboardActionCallback keyboardActionCallback;
    public final MutableState textFieldValue;

    public SubmitCouponAction(MixedStateMapper mixedStateMapper, FocusManager focusManager, KeyboardActionCallback keyboardActionCallback, MutableState mutableState) {
        this.onSubmit = mixedStateMapper;
        this.focusManager = focusManager;
        this.keyboardActionCallback = keyboardActionCallback;
        this.textFieldValue = mutableState;
    }

    @Override
    public final Object invoke() {
        State state = this.textFieldValue;
        // Only submit when a code has been entered
        if (((TextFieldValue) state.getValue()).annotatedString.text.length() > 0) {
            TextFieldValue value = (TextFieldValue) state.getValue();
            // The value is read from the state again and handed to onSubmit before focus is
            // cleared, so the handler receives the code exactly as it is held in state.
            this.onSubmit.invoke(value);
            this.focusManager.clearFocus(false);
            // The keyboard callback may be null; only the hide step is skipped then.
            KeyboardActionCallback keyboardActionCallback = this.keyboardActionCallback;
            if (keyboardActionCallback != null) {
                keyboardActionCallback.hide();
            }
        }
        return Unit.INSTANCE;
    }
}
