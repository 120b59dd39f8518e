/*
 * Composable callback that runs observeEffects again on a captured PhotoDetailScreen. It passes
 * flags from updateChangedFlags(9) instead of the caller's changed value, which is only unboxed.
 */
package photopicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListFooterLambda implements Function2 {
    public final PhotoDetailScreen screen;

    public ListFooterLambda(PhotoDetailScreen photoDetailScreen, int changed) {
        this.screen = photoDetailScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        this.screen.observeEffects(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
