package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.navigation.DialogEvent;

/**
 * Each invoke dispatches the phone advice dialog event (help when the SMS code does not arrive) and returns Unit.
 */
public final class InvokeStateFunction implements Function0 {
    @Override
    public final Object invoke() {
        DialogEvent.GoToPhoneAdviceDialogEvent.INSTANCE.dispatch();
        return Unit.INSTANCE;
    }
}
