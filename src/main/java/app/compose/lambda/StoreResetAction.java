/*
 * Each invoke sends the StoreReset analytics event through its singleton and returns
 * Unit.INSTANCE, keeping no state.
 */
package app.compose.lambda;

import app.navigation.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreResetAction implements Function0 {
    @Override
    public final Object invoke() {
        AnalyticsHelper.StoreReset.INSTANCE.send();
        return Unit.INSTANCE;
    }
}
