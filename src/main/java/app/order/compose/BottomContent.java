package app.order.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Runs the screen's effect collection inside composition.
 */
public final class BottomContent implements Function2 {

    public final SoldOutEditScreen screen;

    public BottomContent(SoldOutEditScreen soldOutEditScreen, int i) {
        this.screen = soldOutEditScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The mask is always RecomposeScopeImplKt.updateChangedFlags(9); the constructor's int argument is not kept.
        this.screen.collectEffects(composer, RecomposeScopeImplKt.updateChangedFlags(9));
        return Unit.INSTANCE;
    }
}
