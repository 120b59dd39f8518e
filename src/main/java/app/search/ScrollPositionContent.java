/*
 * Repeats a SearchSection call with the saved height, delta and content when invoked with a
 * composer.
 */
package app.search;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;

public final class ScrollPositionContent implements Function2 {
    public final float $height;
    public final int $delta;
    public final c1.a_2 $content;

    /**
     * The fourth constructor argument is not kept; invoke always passes flags derived from the
     * constant 3127 through e2_2.a.
     */
    public ScrollPositionContent(float f, int i, c1.a_2 composableLambda, int i2) {
        this.$height = f;
        this.$delta = i;
        this.$content = composableLambda;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        SearchComposablesKt.SearchSection(this.$height, this.$delta, this.$content, (u0.k_2) composer, e2_2.a(3127));
        return Unit.INSTANCE;
    }
}
