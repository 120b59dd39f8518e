/*
 * Invoking it sends the StoreClear analytics event through its shared instance and returns
 * Unit.INSTANCE; it holds no state.
 */
package app.compose.lambda;

import app.navigation.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreClearAction implements Function0 {
    @Override
    public final Object invoke() {
        AnalyticsHelper.StoreClear.INSTANCE.send();
        return Unit.INSTANCE;
    }
}
