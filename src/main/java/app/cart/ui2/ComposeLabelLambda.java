package app.cart.ui2;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Re-call of CartCaption with the captured modifier and label. The constructor's changed value is
 * not kept.
 */
public final class ComposeLabelLambda implements Function2 {
    public final String label;
    public final Modifier modifier;

    public ComposeLabelLambda(int changed, Modifier modifier, String label) {
        super();
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // CartCaption takes the flags first and the composer last; the flag value is always 55.
        CartCaptionKt.CartCaption(RecomposeScopeImplKt.updateChangedFlags(55), this.modifier, this.label, composer);
        return Unit.INSTANCE;
    }
}
