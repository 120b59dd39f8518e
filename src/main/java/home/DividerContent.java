/*
 * Composable body that draws the home top-bar spacer followed by a divider, shared as one
 * stateless instance.
 */
package home;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui.CommonComposables;

public final class DividerContent implements Function2 {
    public static final DividerContent INSTANCE = new DividerContent();

    @Override
    public final Object invoke(Object o, Object o1) {
        u0.k_2 composer = (u0.k_2) o;
        // Skips recomposition when the inputs are unchanged
        if ((((Number) o1).intValue() & 0xb) == 2 && composer.r()) {
            composer.v();
        } else {
            // The spacer is emitted before the divider, so it comes first in the layout.
            CommonComposables.TopBarSpacer(0, composer, 0, 1);
            CommonComposables.TopBarDivider(0, 0L, 0L, 0L, 0L, composer, 0, 31);
        }
        return Unit.INSTANCE;
    }
}
