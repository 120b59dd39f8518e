/*
 * A no-argument callback that fires the shared back-navigation event each time it is invoked and
 * returns Unit; it holds no state.
 */
package app.orderhistory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.navigation.CommonNavigationEvent;

public final class ClearCacheAction implements Function0 {
    public ClearCacheAction() {
    }

    @Override
    public Object invoke() {
        CommonNavigationEvent.BackEvent.INSTANCE.navigate();
        return Unit.INSTANCE;
    }
}
