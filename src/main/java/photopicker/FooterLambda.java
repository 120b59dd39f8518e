/*
 * Composable callback that runs handleEffects again on a captured PhotoPickerComposeScreen; the
 * constructor's changed argument is dropped.
 */
package photopicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FooterLambda implements Function2 {
    public final PhotoPickerComposeScreen screen;

    public FooterLambda(PhotoPickerComposeScreen photoPickerComposeScreen, int changed) {
        this.screen = photoPickerComposeScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed value is only unboxed; handleEffects gets flags from
        // updateChangedFlags(9).
        this.screen.handleEffects(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
