/*
 * Kotlin supplier whose invoke never returns normally: throw null raises NullPointerException on
 * every call.
 */
package app.values;

import kotlin.jvm.functions.Function0;

public final class UnsupportedSupplier
implements Function0 {
    @Override
    public final Object invoke() {
        throw null;
    }
}
