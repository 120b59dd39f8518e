/*
 * A Function0 whose invoke always returns Boolean.TRUE, whatever its caller.
 */
package app.compose.filter;

import kotlin.jvm.functions.Function0;

public final class TrueSupplier implements Function0 {
    @Override
    public final Object invoke() {
        u0.q3_2 local = SliderMath.compositionLocal;
        return Boolean.TRUE;
    }
}
