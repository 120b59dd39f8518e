/*
 * Hides the soft keyboard when a keyboard callback is present, clears focus, then sends the store
 * list view model a search-text change that carries a newly built TextFieldValue. Each step runs
 * on every call, in that order.
 */
package app.compose.callbacks;

import focus.FocusManager;
import platform.KeyboardActionCallback;
import textinput.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAndTrackAction implements Function0 {
    /**
     * May be null; invoke then skips only the hide step and still clears focus and sends the
     * event.
     */
    public final KeyboardActionCallback $action;
    public final FocusManager $focusManager;
    public final PayBackMainStoreListScreen this$0;

    public DismissAndTrackAction(KeyboardActionCallback keyboardActionCallback, FocusManager focusManager, PayBackMainStoreListScreen payBackMainStoreListScreen) {
        this.$action = keyboardActionCallback;
        this.$focusManager = focusManager;
        this.this$0 = payBackMainStoreListScreen;
    }

    @Override
    public final Object invoke() {
        KeyboardActionCallback keyboardActionCallback = this.$action;
        if (keyboardActionCallback != null) {
            keyboardActionCallback.hide();
        }
        // Runs whether or not a keyboard callback was given, so focus is always dropped before the
        // new text reaches the view model.
        this.$focusManager.clearFocus(false);
        this.this$0.viewModel.sendEvent(new SearchAction.SearchTextChanged(new TextFieldValue(7, 0L, null)));
        return Unit.INSTANCE;
    }
}
