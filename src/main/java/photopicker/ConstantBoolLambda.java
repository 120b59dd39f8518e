/*
 * Boolean function that unboxes its Boolean argument, otherwise ignores it, and always returns the
 * value fixed at construction.
 */
package photopicker;

import kotlin.jvm.functions.Function1;

public final class ConstantBoolLambda implements Function1 {
    public final boolean value;

    public ConstantBoolLambda(boolean value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object arg) {
        ((Boolean) arg).booleanValue();
        return Boolean.valueOf(this.value);
    }
}
