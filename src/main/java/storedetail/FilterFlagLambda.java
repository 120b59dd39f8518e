/*
 * Only unboxes its Boolean argument and returns the captured seller's isFilterChecked flag, so a
 * null argument throws NullPointerException.
 */
package storedetail;

import kotlin.jvm.functions.Function1;

import brandi.response.BookMarkRoute;

public final class FilterFlagLambda implements Function1 {
    public final BookMarkRoute.Seller this$0;

    public FilterFlagLambda(BookMarkRoute.Seller seller) {
        this.this$0 = seller;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        ((Boolean)arg).booleanValue();
        return this.this$0.isFilterChecked;
    }
}
