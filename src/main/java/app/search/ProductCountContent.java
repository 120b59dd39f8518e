/*
 * Repeats a showResultCount call for a stored count when invoked with a composer.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class ProductCountContent implements Function2 {
    public final int $count;

    /**
     * The second constructor argument is not stored; invoke derives its flags from the constant 1
     * through e2_2.a instead.
     */
    public ProductCountContent(int i, int i2) {
        this.$count = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        ProductCountKt.showResultCount(this.$count, e2_2.a(1), (u0.k_2) composer);
        return Unit.INSTANCE;
    }
}
