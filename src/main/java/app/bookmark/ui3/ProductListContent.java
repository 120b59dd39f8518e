/*
 * Lets DiscountScreen.G be called as a Function2, so that invoking this object with a Composer and
 * an int calls G on the held screen.
 */
package app.bookmark.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import u0.Composer;
import u0.e2_2;

public final class ProductListContent implements Function2 {
    public final DiscountScreen $productContent;

    public ProductListContent(DiscountScreen discountScreen, int i) {
        this.$productContent = discountScreen;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unboxes the arguments, so a wrong type throws ClassCastException, and returns Unit.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    private void invoke(Composer p0, int p1) {
        this.$productContent.G(p0, e2_2.a(9));
    }
}
