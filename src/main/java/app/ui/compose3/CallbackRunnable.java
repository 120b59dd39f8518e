package app.ui.compose3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import q2.h0_2;

public final class CallbackRunnable implements Function0 {

    public final Function1 callback;

    public final h0_2 value;

    public CallbackRunnable(Function1 callback, h0_2 value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        // A null callback makes invoke do nothing; the captured value is passed as is, even when
        // null.
        if (this.callback != null) {
            this.callback.invoke(this.value);
        }
        return Unit.INSTANCE;
    }
}
