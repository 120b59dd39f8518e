package app.attendance2;

import kotlin.jvm.functions.Function1;

/**
 * Requires a Boolean argument, throwing otherwise, and always returns TRUE regardless of its
 * value.
 */
public final class TrueMapper implements Function1 {
    @Override
    public Object invoke(Object a) {
        ((Boolean) a).booleanValue();
        return Boolean.TRUE;
    }
}
