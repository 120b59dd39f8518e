/*
 * Turns a raw slider position into a committed value. invoke clamps the input into valueRange, and
 * when steps is positive snaps it to the nearest of steps + 2 tick positions. Each tick comes from
 * a3.b_2.f with the range ends and index / (steps + 1). Only when the result differs from
 * currentValue does it call onValueChange and then the optional onValueChangeFinished. The
 * returned Boolean says whether that happened.
 */
package app.compose.filter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class SliderStepSnapper implements Function1 {
    public final fn.b_2 valueRange;
    public final int steps;

    public final float currentValue;

    public final Function1 onValueChange;

    public final Function0 onValueChangeFinished;

    public SliderStepSnapper(fn.b_2 valueRange, int steps, float currentValue, Function1 onValueChange, Function0 onValueChangeFinished) {
        this.valueRange = valueRange;
        this.steps = steps;
        this.currentValue = currentValue;
        this.onValueChange = onValueChange;
        this.onValueChangeFinished = onValueChangeFinished;
    }

    @Override
    public final Object invoke(Object o) {
        float floatValue = (Float) o;
        fn.b_2 range = this.valueRange;
        float start = range.a;
        float floatValue2 = Float.valueOf(start).floatValue();
        float end = range.b;
        // coerceIn clamps into [start, end], so an input below start becomes start before
        // snapping.
        float snapped = RangesKt.coerceIn(floatValue, floatValue2, Float.valueOf(end).floatValue());
        int steps = this.steps;
        boolean changed = false;
        if (steps > 0) {
            // With steps = 3 there are 4 segments, and the fractions 0, 0.25, 0.5, 0.75 and 1 are
            // tried.
            int segments = steps + 1;
            if (segments >= 0) {
                float minDistance = Float.MAX_VALUE;
                float closest = snapped;
                int index = 0;
                // Picks the tick position closest to the coerced value.
                while (true) {
                    float tick = a3.b_2.f(Float.valueOf(start).floatValue(), Float.valueOf(end).floatValue(), (float) index / segments);
                    float distance = tick - snapped;
                    // Using <= means that of two equally distant ticks the one checked later is
                    // kept. If the ticks came out as 0, 50 and 100, a value of 25 would snap to
                    // 50.
                    if (Math.abs(distance) <= minDistance) {
                        minDistance = Math.abs(distance);
                        closest = tick;
                    }
                    // The loop stops only after the fraction segments / segments, that is 1, has
                    // been checked.
                    if (index == segments) {
                        snapped = closest;
                        break;
                    }
                    index++;
                }
            }
        }
        // Exact float comparison: a value equal to currentValue reports nothing and returns false.
        if (snapped != this.currentValue) {
            this.onValueChange.invoke(Float.valueOf(snapped));
            Function0 onValueChangeFinished = this.onValueChangeFinished;
            if (onValueChangeFinished != null) {
                onValueChangeFinished.invoke();
            }
            changed = true;
        }
        return Boolean.valueOf(changed);
    }
}
