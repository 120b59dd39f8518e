/*
 * Function2 singleton that, for the composer passed first, draws the top bar's search button and
 * then the cart icon with badge, or calls composer.v() instead when the flag test and composer
 * check direct it.
 */
package app.category4;

import app.compose.lambda.TopBarKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.k_2;

public final class SurfaceContent implements Function2 {
    public static final SurfaceContent INSTANCE = new SurfaceContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        // skip when nothing changed and the composer allows skipping
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.r()) {
            TopBarKt.SearchButton(0, composer, 0, 1);
            TopBarKt.CartIconWithBadge(0, 0L, 0L, 0L, 0L, composer, 0, 31);
        } else {
            composer.v();
        }

        return Unit.INSTANCE;
    }
}
