/*
 * Returns the int fixed at construction on every call. It first unboxes the input, which throws on
 * null or on a non-Integer, so the same instance gives the same value for any valid input.
 */
package app.dialog.filter;

import kotlin.jvm.functions.Function1;

public final class ConstantIntFunction implements Function1 {
    public final int value;

    public ConstantIntFunction(int value) {
        this.value = value;
    }

    public final Object invoke(Object input) {
        ((Integer)input).intValue();
        return this.value;
    }
}
