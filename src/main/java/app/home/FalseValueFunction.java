/*
 * Answers Boolean.FALSE for any argument, including null.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class FalseValueFunction implements Function1 {
    @Override
    public final Object invoke(Object ignored) {
        return Boolean.FALSE;
    }
}
