/*
 * Forwards composition to the captured screen's runEffects and exposes it as a two-argument
 * composable callback.
 */
package app.product.tab;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductRowOne implements Function2 {
    public final PagerTodayCategoryScreen handler;

    public ProductRowOne(PagerTodayCategoryScreen pagerTodayCategoryScreen, int i) {
        this.handler = pagerTodayCategoryScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only null-checked by the getClass call above. The flags
        // passed on are computed from the fixed value 9 through updateChangedFlags, so every call
        // sends the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(9);
        this.handler.runEffects(composer, flags);
        return Unit.INSTANCE;
    }
}
