/*
 * A Function0 whose result depends on kind. Kind 0 dispatches the no-data dialog event through its
 * shared instance and returns Unit. Any other kind returns a new ThemeTokens on each call.
 */
package app.epoxy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.navigation.DialogEvent;
import theme.ThemeTokens;

public final class DeferredInvokeFunction implements Function0 {
    public final int kind;

    public DeferredInvokeFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DialogEvent.NoDataDialogEvent1.instance.dispatch();
                return Unit.INSTANCE;
            default:
                return new ThemeTokens();
        }
    }
}
