/*
 * Composable callback that runs runEffect again on a captured ZenvaTraScreen; the constructor's
 * changed argument is not stored.
 */
package app.zenvatra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenFooterLambda implements Function2 {
    public final ZenvaTraScreen screen;

    public ScreenFooterLambda(ZenvaTraScreen zenvaTraScreen, int changed) {
        this.screen = zenvaTraScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The caller's changed value is only unboxed; runEffect gets flags from
        // updateChangedFlags(9).
        this.screen.runEffect(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
