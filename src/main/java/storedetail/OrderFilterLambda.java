/*
 * Draws an order filter button that shows the captured filter's current order type. The button's
 * click callback is bound to StoreDetailScreen.clickOrderFilter on the captured screen, so the
 * screen handles taps.
 */
package storedetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.category3.DefaultFilterKt;
import app.filter.ProductFilter;

import u0.k_2;

public final class OrderFilterLambda implements Function2 {
    public final ProductFilter $this_apply;
    public final StoreDetailScreen this$0;

    public OrderFilterLambda(StoreDetailScreen storeDetailScreen, ProductFilter productFilter) {
        this.this$0 = storeDetailScreen;
        this.$this_apply = productFilter;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        k_2 composer = (k_2)first;
        // When the masked value is 2 and r() is true, v() is called and the button is not drawn.
        if((((Number)second).intValue() & 11) == 2 && composer.r()) {
            composer.v();
        }
        else {
            // A new callback object is created on each draw and refers to the method by name and
            // JVM signature.
            ClearFilterRef orderFilterClick = new ClearFilterRef(0, this.this$0, StoreDetailScreen.class, "clickOrderFilter", "clickOrderFilter()V", 0);
            DefaultFilterKt.OrderFilterButton(0, this.$this_apply.getOrderType(), orderFilterClick, composer);
        }
        return Unit.INSTANCE;
    }
}
