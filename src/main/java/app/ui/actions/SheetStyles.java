/*
 * Holds one shared c1.a_2 built around a singleton Function2 that emits the search button and the
 * cart icon with badge.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose.lambda.TopBarKt;

public final class SheetStyles {

    public static final c1.a_2 sheetStyle = new c1.a_2(false,
            837996119, SheetStyleContent.INSTANCE);

    public static final class SheetStyleContent implements Function2 {

        public static final SheetStyleContent INSTANCE = new SheetStyleContent();

        @Override
        public final Object invoke(Object $composer, Object $changed) {
            u0.k_2 $composer2 = (u0.k_2) $composer;
            int $dirty = ((Number) $changed).intValue();

            // Flags whose bits under mask 11 equal 2 (such as 2 or 6) let r() decide; if it
            // returns true, only v() runs and no buttons are emitted.
            if (($dirty & 11) == 2) {
                if ($composer2.r()) {
                    $composer2.v();
                    return Unit.INSTANCE;
                }
            }

            TopBarKt.SearchButton(0, $composer2, 0, 1);
            TopBarKt.CartIconWithBadge(0, 0L, 0L, 0L, 0L, $composer2, 0, 31);
            return Unit.INSTANCE;
        }
    }
}
