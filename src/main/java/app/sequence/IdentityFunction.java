/*
 * Function1 that returns its argument unchanged, null included.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

public final class IdentityFunction implements Function1 {

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
