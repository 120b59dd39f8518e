/*
 * Composable lambda that casts its Integer argument and calls PageScreenKt.payAmountSection with
 * the composer and e2_2.a(1).
 */
package app.compose2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeLaunchAction implements Function2 {
    @Override
    public Object invoke(Object a, Object b) {
        k_2 composer = (k_2) a;
        ((Integer) b).intValue();
        PageScreenKt.payAmountSection(composer, e2_2.a(1));
        return Unit.INSTANCE;
    }
}
