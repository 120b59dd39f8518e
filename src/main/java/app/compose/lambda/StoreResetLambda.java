/*
 * Holds a store key and a callback, and when invoked with a Composer renders TopBarKt.ShareButton
 * with them; invoke itself sends no analytics event.
 */
package app.compose.lambda;

import app.navigation.AnalyticsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.ChangedFlags;
import runtime.Composer;

public final class StoreResetLambda implements Function2 {
    /**
     * Passed to ShareButton as its first argument.
     */
    public final String storeKey;
    /**
     * Handed to ShareButton as stored, with no null check in this class.
     */
    public final Function0 onDone;

    public StoreResetLambda(int i, String str, Function0 function0) {
        AnalyticsHelper.Screen screen = AnalyticsHelper.Screen.Store;
        this.storeKey = str;
        this.onDone = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AnalyticsHelper.Screen screen = AnalyticsHelper.Screen.Store;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The flags are always the constant 7. ShareButton takes the composer, then the flags last.
        TopBarKt.ShareButton(this.storeKey, this.onDone, composer, ChangedFlags.updateChangedFlags(7));
        return Unit.INSTANCE;
    }
}
