/*
 * Composable content lambda that calls collectEffects on the held SoldOutEditScreen with the
 * composer it is given and e2_2.a(9) as the last argument.
 */
package app.order.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class BottomContent implements Function2 {

    public final SoldOutEditScreen screen;

    /**
     * The int argument is not stored; only the screen is kept.
     */
    public BottomContent(SoldOutEditScreen soldOutEditScreen, int i) {
        this.screen = soldOutEditScreen;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        this.screen.collectEffects(composer, e2_2.a(9));
        return Unit.INSTANCE;
    }
}
