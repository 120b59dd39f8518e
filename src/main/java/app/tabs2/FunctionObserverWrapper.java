/*
 * Stateless composable content that draws nothing. Given a composer and changed flags, it skips
 * its group when allowed and otherwise just returns Unit. One shared instance backs the unselected
 * label in TabSingletons.
 */
package app.tabs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class FunctionObserverWrapper implements Function2 {

    public static final FunctionObserverWrapper instance = new FunctionObserverWrapper();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Emits nothing; only skips when the composer allows it
        if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
