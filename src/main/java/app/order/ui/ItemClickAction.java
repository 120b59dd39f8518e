/*
 * Click handler that hands the captured seller to a ProductSelectReference each time it is
 * invoked.
 */
package app.order.ui;

import brandi.response.BookMarkRoute;

import app.delivery.ProductSelectReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ItemClickAction implements Function0 {
    public final ProductSelectReference selectReference;
    /**
     * Holds the seller, not a drawable; it goes unchanged to selectReference, so the handler
     * receives whatever seller was given at construction.
     */
    public final BookMarkRoute.Seller drawable;

    public ItemClickAction(ProductSelectReference selectReference, BookMarkRoute.Seller seller) {
        this.selectReference = selectReference;
        this.drawable = seller;
    }

    @Override
    public final Object invoke() {
        this.selectReference.invoke(this.drawable);
        return Unit.INSTANCE;
    }
}
