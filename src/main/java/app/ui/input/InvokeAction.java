/*
 * Zero-argument callback that runs the wrapped CloseAndNotifyAction and returns Unit, so it can be
 * passed where a Function0 is expected.
 */
package app.ui.input;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.page.handlers.CloseAndNotifyAction;

public final class InvokeAction implements Function0 {
    public final CloseAndNotifyAction $clearInputCallback;

    public InvokeAction(CloseAndNotifyAction invokeAction) {
        this.$clearInputCallback = invokeAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.$clearInputCallback.invoke();
        return Unit.INSTANCE;
    }
}
