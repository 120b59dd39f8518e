/*
 * No-argument function that, when invoked, passes the stored TextFieldValue to the stored
 * callback.
 */
package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.ui.text.input.TextFieldValue;

public final class CallbackRunnable implements Function0 {

    public final Function1 callback;

    public final TextFieldValue value;

    public CallbackRunnable(Function1 callback, TextFieldValue value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // A null callback turns invoke into a no-op that still returns Unit.
        if (this.callback != null) {
            this.callback.invoke(this.value);
        }
        return Unit.INSTANCE;
    }
}
