/*
 * Handles one drag step on a two-thumb range slider. The boolean selects the start thumb when true
 * and the end thumb when false, and the float is the position delta. The dragged thumb's position
 * state accumulates the delta. The other thumb is re-placed from the slider's current value. The
 * dragged thumb is then clamped against the other thumb and the track limits, and snapped using
 * gaps. The resulting pair is mapped back into bounds and passed to the Function1 held in
 * callback.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import fn.FloatRange;
import fn.SliderState;
import fn.SliderValues;

public final class SliderDragHandler2 implements Function2 {
    public final SliderState cursor;

    public final u0.g1_2 startState;

    public final u0.g1_2 endState;

    /**
     * Step positions given to SliderMath.snapToSteps together with the track limits.
     */
    public final float[] gaps;

    public final u0.g1_2 callback;

    public final FloatRange bounds;

    public final u0.g1_2 sizeState;

    public final u0.g1_2 rangeStart;

    public final u0.g1_2 rangeEnd;

    public SliderDragHandler2(
        u0.g1_2 state,
        u0.g1_2 state2,
        SliderState sliderState,
        float[] fArr,
        u0.g1_2 state3,
        u0.g1_2 state4,
        u0.g1_2 state5,
        u0.g1_2 state6,
        FloatRange floatRange
    ) {
        this.startState = state;
        this.endState = state2;
        this.cursor = sliderState;
        this.gaps = fArr;
        this.callback = state3;
        this.rangeStart = state4;
        this.rangeEnd = state5;
        this.sizeState = state6;
        this.bounds = floatRange;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        boolean temp1 = (Boolean) object;
        float temp2 = (Float) object2;
        int temp3 = ((Number) rangeStart.getValue()).intValue();
        float temp4 = ((Number) rangeEnd.getValue()).floatValue();
        // Upper track limit is rangeStart minus half of rangeEnd, never below 0. With rangeStart
        // 500 and rangeEnd 40 this gives 480.
        float temp5 = Math.max(temp3 - (temp4 / 2F), 0.0f);
        float temp6 = ((Number) sizeState.getValue()).floatValue() / 2F;
        // Lower track limit is half of sizeState, capped at the upper limit so the track cannot
        // invert. With sizeState 30 it is 15, giving a track from 15 to 480.
        float temp7 = Math.min(temp6, temp5);
        final u0.g1_2 mutableState = startState;
        final u0.g1_2 mutableState2 = endState;
        final SliderValues sliderState = cursor;
        final float[] temp8 = gaps;
        final FloatRange floatRange = bounds;
        FloatRange dragged;
        // The dragged thumb moves by the delta and is kept on its side of the other thumb
        if (temp1) {
            // The raw accumulated position is stored before clamping. The state can drift past the
            // track, while the emitted range stays inside it.
            mutableState.setValue(((Number) mutableState.getValue()).floatValue() + temp2);
            // The end thumb follows the slider's stored end value on each step rather than its own
            // position state.
            mutableState2.setValue(SliderMath.valueToPosition(floatRange, temp7, temp5, sliderState.endValue().floatValue()));
            final float floatValue2 = ((Number) mutableState2.getValue()).floatValue();
            // The start is clamped between the lower limit and the end thumb, then snapped. For
            // example, raw 600 with the end at 300 becomes 300 before snapping.
            final float floatValue4 = SliderMath.snapToSteps(RangesKt.coerceIn(((Number) mutableState.getValue()).floatValue(), temp7, floatValue2), temp7, temp5, temp8);
            dragged = new FloatRange(floatValue4, floatValue2);
        } else {
            mutableState2.setValue(((Number) mutableState2.getValue()).floatValue() + temp2);
            mutableState.setValue(SliderMath.valueToPosition(floatRange, temp7, temp5, sliderState.startValue().floatValue()));
            final float floatValue7 = ((Number) mutableState.getValue()).floatValue();
            // Mirror case: the end is clamped between the start thumb and the upper limit. Raw 10
            // with the start at 120 becomes 120 before snapping.
            final float floatValue8 = SliderMath.snapToSteps(RangesKt.coerceIn(((Number) mutableState2.getValue()).floatValue(), floatValue7, temp5), temp7, temp5, temp8);
            dragged = new FloatRange(floatValue7, floatValue8);
        }
        // Read at call time so the listener currently held in the state gets the new range.
        Function1 function1 = (Function1) this.callback.getValue();
        // Positions are mapped back onto the value bounds
        final float floatValue5 = a3.b_2.f(floatRange.a, floatRange.b, SliderMath.positionFraction(temp7, temp5, dragged.a));
        final float floatValue6 = a3.b_2.f(floatRange.a, floatRange.b, SliderMath.positionFraction(temp7, temp5, dragged.b));
        function1.invoke(new FloatRange(floatValue5, floatValue6));
        return Unit.INSTANCE;
    }
}
