/*
 * Resets the shared AnalyticsHelper holder instance each time it is invoked and returns Unit.
 */
package app.callbacks;

import app.navigation.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    @Override
    public final Object invoke() {
        AnalyticsHelper.Holder.INSTANCE.reset();
        return Unit.INSTANCE;
    }
}
