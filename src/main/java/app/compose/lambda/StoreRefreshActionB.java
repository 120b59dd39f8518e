/*
 * Each invoke sends the StoreRefreshB analytics event through its singleton and returns
 * Unit.INSTANCE; it holds no state.
 */
package app.compose.lambda;

import app.navigation.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreRefreshActionB implements Function0 {
    @Override
    public final Object invoke() {
        AnalyticsHelper.StoreRefreshB.INSTANCE.send();
        return Unit.INSTANCE;
    }
}
