/*
 * A slider callback that turns a new end value into a FloatRange from a fixed start price and
 * forwards it. The callback is read from the MutableState on each call, so it always reaches
 * whichever handler the state holds at that moment.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ranges.FloatRange;
import runtime.MutableState;

public final class SliderChangeListener implements Function1 {
    public final float startPrice;
    public final MutableState<Function1> onRangeChange;

    public SliderChangeListener(MutableState<Function1> onRangeChange, float startPrice) {
        this.startPrice = startPrice;
        this.onRangeChange = onRangeChange;
    }

    @Override
    public Object invoke(Object endInclusive) {
        ((Function1) this.onRangeChange.getValue()).invoke(new FloatRange(this.startPrice, ((Float) endInclusive).floatValue()));
        return Unit.INSTANCE;
    }
}
