/*
 * Returns null on every call, so callers get no value from it whatever they pass.
 */
package app.home;

import kotlin.jvm.functions.Function1;

public final class CheckoutStateFunction implements Function1 {
    @Override
    public final Object invoke(Object ignored) {
        // Ignores its HomePersonalData.PersonalDataBean argument.
        return null;
    }
}
