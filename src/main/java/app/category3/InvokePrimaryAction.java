/*
 * Zero-argument action that fires the close-popup navigation event and returns Unit; it has no
 * fields or inputs.
 */
package app.category3;

import app.navigation.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokePrimaryAction implements Function0 {

    @Override
    public Object invoke() {
        NavigationEvent.ClosePopupEvent.INSTANCE.navigate();
        return Unit.INSTANCE;
    }
}
