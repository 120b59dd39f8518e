package app.attendance2;

import kotlin.jvm.functions.Function1;

/**
 * Ignores its argument and returns a new default StampData.
 */
public final class ResetStateMapper implements Function1 {
    @Override
    public Object invoke(Object a) {
        return new StampData();
    }
}
