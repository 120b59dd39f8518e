/*
 * On invoke, sends a StoreKeyEvent built from the stored key, then runs the optional onDone
 * callback.
 */
package app.compose.lambda;

import app.navigation.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StoreClearLambda implements Function0 {
    public final String storeKey;
    public final Function0 onDone;

    public StoreClearLambda(String str, Function0 function0) {
        AnalyticsHelper.Screen screen = AnalyticsHelper.Screen.Store;
        this.storeKey = str;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        AnalyticsHelper.Screen screen = AnalyticsHelper.Screen.Store;
        // A new event object is built on each call and sent before onDone runs, so the event goes
        // out even if the callback then throws.
        new AnalyticsHelper.StoreKeyEvent(this.storeKey).send();
        Function0 function0 = this.onDone;
        // onDone may be null; in that case only the event is sent.
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
