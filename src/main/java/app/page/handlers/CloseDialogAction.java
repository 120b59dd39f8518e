/*
 * Dismisses input on a Compose screen: it hides the software keyboard when a controller is
 * present, then clears focus, returning Unit.
 */
package app.page.handlers;

import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseDialogAction implements Function0 {
    public final SoftwareKeyboardController handle;
    public final FocusManager loadingState;

    public CloseDialogAction(SoftwareKeyboardController handle, FocusManager loadingState) {
        this.handle = handle;
        this.loadingState = loadingState;
    }

    @Override
    public Object invoke() {
        SoftwareKeyboardController handle = this.handle;
        // The controller can be null, for example when no keyboard is available. Focus is cleared
        // regardless.
        if (handle != null) {
            handle.hide();
        }

        // Passing force = true clears focus even if the focused element would otherwise keep it.
        this.loadingState.clearFocus(true);
        return Unit.INSTANCE;
    }
}
