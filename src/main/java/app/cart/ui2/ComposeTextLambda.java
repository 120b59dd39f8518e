package app.cart.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-call of CartMessage for the captured text. The constructor's changed value is not kept.
 */
public final class ComposeTextLambda implements Function2 {
    public final String text;

    public ComposeTextLambda(String text, int changed) {
        super();
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // The flag value is always 1, independent of both changed values.
        CartMessageKt.CartMessage(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
