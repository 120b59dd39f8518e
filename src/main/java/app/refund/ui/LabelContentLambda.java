/*
 * Forwards the captured modifier and label to TitleBarKt.TitleBar with e2_2.a(7), after checking
 * that the second argument is an Integer. The constructor's int argument is not kept.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

public final class LabelContentLambda implements Function2 {
    public final androidx.compose.ui.e_2 modifier;

    public final String label;

    public LabelContentLambda(int i, androidx.compose.ui.e_2 modifier, String label) {
        this.modifier = modifier;
        this.label = label;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        ((Integer) p1).getClass();
        TitleBarKt.TitleBar(e2_2.a(7), modifier, label, composer);
        return Unit.INSTANCE;
    }
}
