/*
 * Draws a search button and a cart icon with badge, but only when no back button is shown and the
 * skip check below does not apply.
 */
package app.bookmark.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

import app.compose.lambda.TopBarKt;

public final class DividerLambda implements Function2 {
    public final boolean $showBackButton;

    public DividerLambda(boolean showBackButton) {
        this.$showBackButton = showBackButton;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        k_2 composer = (k_2)first;
        // When the second argument masked by 11 equals 2 and r() is true, v() is called and
        // nothing is drawn; for example 2 & 11 = 2 takes this path, while 3 & 11 = 3 draws.
        if((((Number)second).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        }
        else if(!this.$showBackButton) {
            TopBarKt.SearchButton(0, composer, 0, 1);
            TopBarKt.CartIconWithBadge(0, 0L, 0L, 0L, 0L, composer, 0, 0x1F);
        }
        return Unit.INSTANCE;
    }
}
