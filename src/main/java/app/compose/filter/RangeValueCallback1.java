/*
 * Turns a single float update into a FloatRange whose end is fixed at the captured value.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import fn.FloatRange;

public final class RangeValueCallback1 implements Function1 {
    public final u0.g1_2 callbackState;
    public final float value;

    public RangeValueCallback1(u0.g1_2 callback, float state) {
        this.callbackState = callback;
        this.value = state;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = (Float) obj;
        // The function is read from the state on every call, so whichever callback is current
        // receives the range.
        Function1 temp1 = (Function1) callbackState.getValue();
        FloatRange floatRange = new FloatRange(floatValue, value);
        temp1.invoke(floatRange);
        return Unit.INSTANCE;
    }
}
