/*
 * Zero-argument action that fires the reload navigation event and returns Unit; it keeps no state
 * of its own.
 */
package app.category3;

import app.navigation.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeSecondaryAction implements Function0 {

    @Override
    public Object invoke() {
        NavigationEvent.ReloadEvent.INSTANCE.navigate();
        return Unit.INSTANCE;
    }
}
