/*
 * A stateless action that sends the StoreRefresh analytics event through its singleton and returns
 * Unit.INSTANCE.
 */
package app.compose.lambda;

import app.navigation.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreRefreshAction implements Function0 {
    @Override
    public final Object invoke() {
        AnalyticsHelper.StoreRefresh.INSTANCE.send();
        return Unit.INSTANCE;
    }
}
