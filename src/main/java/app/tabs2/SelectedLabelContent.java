/*
 * Stateless composable content that emits no UI. Given a composer and changed flags, it may skip
 * to its group end and then returns Unit. Its one shared instance backs the selected label in
 * TabSingletons.
 */
package app.tabs2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class SelectedLabelContent implements Function2 {

    public static final SelectedLabelContent instance = new SelectedLabelContent();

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
