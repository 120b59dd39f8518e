/*
 * Function1 returning a boxed Boolean that is true only for a null argument.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

public final class IsNullFunction implements Function1 {

    @Override
    public final Object invoke(Object it) {
        return it == null;
    }
}
