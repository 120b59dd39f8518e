/*
 * Calls CartCaption again with the captured modifier and label and the composer handed to invoke.
 */
package app.cart.ui2;

import androidx.compose.ui.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeLabelLambda implements Function2 {
    public final String label;
    public final e_2 modifier;

    public ComposeLabelLambda(int changed, e_2 modifier, String label) {
        super();
        this.label = label;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        // CartCaption takes the flags first, ahead of the modifier, label and composer, and the
        // flags here are the fixed value 55.
        CartCaptionKt.CartCaption(e2_2.a(55), this.modifier, this.label, composer);
        return Unit.INSTANCE;
    }
}
