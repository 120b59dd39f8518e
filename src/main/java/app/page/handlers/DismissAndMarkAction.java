/*
 * Dismisses input on a Compose screen. It hides the software keyboard if a controller was
 * supplied, then force-clears focus and returns Unit.
 */
package app.page.handlers;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndMarkAction implements Function0 {
    public final SoftwareKeyboardController handle;
    public final FocusManager loadingState;

    public DismissAndMarkAction(SoftwareKeyboardController handle, FocusManager loadingState) {
        this.handle = handle;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke() {
        SoftwareKeyboardController handle = this.handle;
        // A null controller skips hiding, but focus is still cleared below.
        if (handle != null) {
            handle.hide();
        }

        // With force set to true, focus is released even if the focused node would refuse.
        this.loadingState.clearFocus(true);
        return Unit.INSTANCE;
    }
}
