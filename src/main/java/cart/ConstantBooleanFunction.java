/*
 * Ignores its Boolean argument and returns the value fixed at construction.
 */
package cart;

import kotlin.jvm.functions.Function1;

public final class ConstantBooleanFunction implements Function1 {
    public final boolean value;

    public ConstantBooleanFunction(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object ignored) {
        ((Boolean) ignored).booleanValue();
        return Boolean.valueOf(this.value);
    }
}
