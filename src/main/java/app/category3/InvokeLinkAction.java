/*
 * Zero-argument action that fires the home navigation event and returns Unit; it holds no state.
 */
package app.category3;

import app.navigation.NavigationEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeLinkAction implements Function0 {

    @Override
    public Object invoke() {
        NavigationEvent.HomeEvent.INSTANCE.navigate();
        return Unit.INSTANCE;
    }
}
