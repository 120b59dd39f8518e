package app.tabs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

/**
 * Same empty slot body as SelectedLabelContent. It holds no state, so the shared instance is
 * enough.
 */
public final class FunctionObserverWrapper implements Function2 {

    public static final FunctionObserverWrapper instance = new FunctionObserverWrapper();

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Emits nothing; only skips when the composer allows it
        if ((((Number) p2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
