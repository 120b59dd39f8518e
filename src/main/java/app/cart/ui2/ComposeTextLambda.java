/*
 * Calls CartMessage again with the captured text and the composer given to invoke. The flags are
 * always the fixed value 1, whatever changed value the constructor received.
 */
package app.cart.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeTextLambda implements Function2 {
    public final String text;

    public ComposeTextLambda(String text, int changed) {
        super();
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        CartMessageKt.CartMessage(this.text, composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
