/*
 * Provides two shared c1.a_2 values, each wrapping a singleton Function2 that emits top-bar
 * content. overlayStyle draws a back button, while cardStyle draws the search button and the cart
 * icon with badge. Both renderers share the same early-return test on the incoming flags.
 */
package app.ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

public final class ComposeStyles {

    public static final c1.a_2 overlayStyle = new c1.a_2(false,
            1103859267, TextStyleBody.INSTANCE);

    public static final c1.a_2 cardStyle = new c1.a_2(false,
            1448687429, TextStyleBodyAlt.INSTANCE);

    public static final class TextStyleBody implements Function2 {

        public static final TextStyleBody INSTANCE = new TextStyleBody();

        @Override
        public final Object invoke(Object $composer, Object $changed) {
            u0.k_2 $composer2 = (u0.k_2) $composer;
            int $dirty = ((Number) $changed).intValue();

            // When the flags masked by 11 equal 2, for instance 2 or 6, and r() returns true, v()
            // is called and the back button is not emitted.
            if (($dirty & 11) == 2) {
                if ($composer2.r()) {
                    $composer2.v();
                    return Unit.INSTANCE;
                }
            }

            TopBarKt.BackButton(0, 0, 3, null, $composer2);
            return Unit.INSTANCE;
        }
    }

    public static final class TextStyleBodyAlt implements Function2 {

        public static final TextStyleBodyAlt INSTANCE = new TextStyleBodyAlt();

        @Override
        public final Object invoke(Object $composer, Object $changed) {
            u0.k_2 $composer2 = (u0.k_2) $composer;
            int $dirty = ((Number) $changed).intValue();

            if (($dirty & 11) == 2) {
                if ($composer2.r()) {
                    $composer2.v();
                    return Unit.INSTANCE;
                }
            }

            // Draws the same pair with the same arguments as SheetStyles, after the same flag
            // test.
            TopBarKt.SearchButton(0, $composer2, 0, 1);
            TopBarKt.CartIconWithBadge(0, 0L, 0L, 0L, 0L, $composer2, 0, 31);
            return Unit.INSTANCE;
        }
    }
}
