package review;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.ui.platform.SoftwareKeyboardController;

import androidx.compose.ui.focus.FocusRequester;

import androidx.compose.runtime.MutableState;

public final class ReviewClearAction implements Function0 {
    public final MutableState $sheetState;
    public final SoftwareKeyboardController $this_apply;

    public ReviewClearAction(MutableState mutableState, SoftwareKeyboardController keyboardActionCallback) {
        this.$sheetState = mutableState;
        this.$this_apply = keyboardActionCallback;
    }

    /**
     * The sheet state's value is called first, then the callback. A null callback is skipped
     * rather than failing.
     */
    @Override
    public final Object invoke() {
        ((FocusRequester) this.$sheetState.getValue()).a();
        SoftwareKeyboardController keyboardActionCallback = this.$this_apply;
        if (keyboardActionCallback != null) {
            keyboardActionCallback.show();
        }
        return Unit.INSTANCE;
    }
}
