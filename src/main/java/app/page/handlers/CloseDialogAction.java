package app.page.handlers;

import app.keyboard.KeyboardActionCallback;
import app.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Hides the keyboard if there is one, then clears focus.
 */
public final class CloseDialogAction implements Function0 {
    public final KeyboardActionCallback handle;
    public final FocusManager loadingState;

    public CloseDialogAction(KeyboardActionCallback handle, FocusManager loadingState) {
        this.handle = handle;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke() {
        // A null handle only skips hiding. Focus is still cleared.
        KeyboardActionCallback handle = this.handle;
        if (handle != null) {
            handle.hide();
        }

        this.loadingState.clearFocus(true);
        return Unit.INSTANCE;
    }
}
