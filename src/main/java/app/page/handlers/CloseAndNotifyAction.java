/*
 * Cancel handler for the review size-selection screen. It hides the keyboard through the callback
 * when one exists, clears focus, and then dispatches the cancel event to the screen's view model.
 */
package app.page.handlers;

import app.keyboard.KeyboardActionCallback;
import app.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CloseAndNotifyAction implements Function0 {
    public final KeyboardActionCallback handle;
    public final FocusManager loadingState;
    public final ReviewSizeSelectionScreen viewModel;

    public CloseAndNotifyAction(KeyboardActionCallback handle, FocusManager loadingState, ReviewSizeSelectionScreen viewModel) {
        this.handle = handle;
        this.loadingState = loadingState;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        KeyboardActionCallback handle = this.handle;
        // The keyboard callback may be null. Hiding is then skipped, but focus clearing and the
        // cancel dispatch still run.
        if (handle != null) {
            handle.hide();
        }

        this.loadingState.clearFocus(true);
        this.viewModel.viewModel.dispatch(ReviewSizeEvent.OnClickCancelEvent.INSTANCE);
        return Unit.INSTANCE;
    }
}
