/*
 * Compose content function that redraws a price range slider by passing the stored exposition
 * type, index and price handler, with the composer, to PriceRangeSlider.drawRangeSlider.
 */
package app.nudge;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.search.result.PriceSelectHandler;

public final class SearchCountBinder implements Function2 {
    public final int expositionType;
    public final int index;
    public final PriceSelectHandler priceRangeListener;

    public SearchCountBinder(int expositionType, int index, PriceSelectHandler priceRangeListener, int flags) {
        this.expositionType = expositionType;
        this.index = index;
        this.priceRangeListener = priceRangeListener;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags argument is always updateChangedFlags(1), whatever the call passes as its
        // second argument.
        PriceRangeSlider.drawRangeSlider(expositionType, index, priceRangeListener, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
