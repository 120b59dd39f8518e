/*
 * Singleton composable callback that emits no content; its only work is to skip the group when the
 * changed flags show no change and the composer is skipping.
 */
package app.zenvatra;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    public static final ScreenComposableLambda INSTANCE = new ScreenComposableLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
