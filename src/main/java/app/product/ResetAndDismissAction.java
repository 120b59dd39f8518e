/*
 * Resets the store search in one step. It hides the keyboard if a controller exists, drops focus,
 * cancels the search, then sends a freshly built TextFieldValue through the event sender.
 */
package app.product;

import focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import platform.KeyboardActionCallback;

import storedetail.CancelSearchRef;
import storedetail.StoreDetailEventSender;

import textinput.TextFieldValue;

public final class ResetAndDismissAction implements Function0 {

    public final KeyboardActionCallback keyboardController;

    public final FocusManager focusManager;

    public final CancelSearchRef cancelSearch;

    public final StoreDetailEventSender eventSender;

    public ResetAndDismissAction(KeyboardActionCallback keyboardActionCallback, FocusManager focusManager, CancelSearchRef cancelSearchRef, StoreDetailEventSender storeDetailEventSender) {
        this.keyboardController = keyboardActionCallback;
        this.focusManager = focusManager;
        this.cancelSearch = cancelSearchRef;
        this.eventSender = storeDetailEventSender;
    }

    @Override
    public final Object invoke() {
        KeyboardActionCallback keyboardActionCallback = this.keyboardController;
        // The keyboard controller may be null; hiding is then skipped, while the focus, cancel and
        // reset steps still run.
        if (keyboardActionCallback != null) {
            keyboardActionCallback.hide();
        }
        this.focusManager.clearFocus(false);
        // Search is cancelled before the reset value is sent, so the sender receives the new value
        // after cancellation has run.
        this.cancelSearch.invoke();
        this.eventSender.invoke(new TextFieldValue(7, 0L, null));
        return Unit.INSTANCE;
    }
}
