package app.page.handlers;

import app.keyboard.KeyboardActionCallback;
import app.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same steps as CloseDialogAction: hide the keyboard if present, then clear focus.
 */
public final class DismissAndMarkAction implements Function0 {
    public final KeyboardActionCallback handle;
    public final FocusManager loadingState;

    public DismissAndMarkAction(KeyboardActionCallback handle, FocusManager loadingState) {
        this.handle = handle;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke() {
        KeyboardActionCallback handle = this.handle;
        // A null keyboard handle only skips hiding. Focus is still cleared.
        if (handle != null) {
            handle.hide();
        }

        this.loadingState.clearFocus(true);
        return Unit.INSTANCE;
    }
}
