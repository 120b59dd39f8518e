/*
 * Measurement callback that turns the width taken from the upper 32 bits into a g_2 and writes it
 * into a shared g1_2 state.
 */
package app.order.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import u0.g1_2;

import y2.g_2;
import y2.n_2;

public final class WidthMeasureLambda implements Function1 {
    public final g1_2 widthState;
    public final int action;

    public WidthMeasureLambda(int density, g1_2 state) {
        this.action = density;
        this.widthState = state;
    }

    @Override
    public final Object invoke(Object value) {
        long packedSize = ((n_2) value).a;
        // the width is stored in the upper 32 bits of the packed size
        int size = (int) (packedSize >> 32);
        g1_2 state = this.widthState;
        // Integer arithmetic truncates at each division: size 1080 with action 480 gives 1080 *
        // 160 = 172800, / 480 = 360, / 2 = 180; an action of 0 throws ArithmeticException.
        g_2 dp = new g_2((size * 160) / this.action / 2);
        state.setValue(dp);
        return Unit.INSTANCE;
    }
}
