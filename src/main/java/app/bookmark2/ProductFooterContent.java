/*
 * Wraps a captured RestockScreen as a two-argument function: each call casts the first argument to
 * k_2, requires the second to be an Integer, then calls RestockEffect with e2_2.a(0x9).
 */
package app.bookmark2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.e2_2;
import u0.k_2;

public final class ProductFooterContent implements Function2 {
    public final RestockScreen bar;

    public ProductFooterContent(RestockScreen restockScreen, int i) {
        this.bar = restockScreen;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        k_2 composer = (k_2) p0;
        ((Integer) p1).getClass();
        int i = e2_2.a(0x9);
        this.bar.RestockEffect(composer, i);
        return Unit.INSTANCE;
    }
}
