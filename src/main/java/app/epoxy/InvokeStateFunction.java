package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.navigation.DialogEvent;

/**
 * Each invoke dispatches the second no-data dialog event and returns Unit.
 */
public final class InvokeStateFunction implements Function0 {
    @Override
    public final Object invoke() {
        DialogEvent.NoDataDialogEvent2.instance.dispatch();
        return Unit.INSTANCE;
    }
}
