/*
 * Function2 that calls InputSectionKt.InputSection with the stored ActionRunner and clear
 * callback, using the Composer passed to invoke.
 */
package app.ui.input;

import app.delivery.ActionRunner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.page.handlers.CloseAndNotifyAction;

import u0.Composer;
import u0.e2_2;

public final class InputSectionLambda implements Function2 {
    public final CloseAndNotifyAction $clearInputCallback;
    public final ActionRunner state;

    public InputSectionLambda(ActionRunner actionRunner, CloseAndNotifyAction invokeAction, int changed) {
        state = actionRunner;
        this.$clearInputCallback = invokeAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags are built from the constant 1, so they do not vary between invocations.
        InputSectionKt.InputSection(state, this.$clearInputCallback, composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
