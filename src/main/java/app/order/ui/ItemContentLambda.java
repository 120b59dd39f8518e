/*
 * Two-argument content function that draws CancelOrderButton.showCancelButton for the captured
 * seller and select reference, forwarding the first invoke argument as the k_2 and flags from
 * e2_2.a(changed | 1).
 */
package app.order.ui;

import brandi.response.BookMarkRoute;

import app.delivery.ProductSelectReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ItemContentLambda implements Function2 {
    public final ProductSelectReference selectReference;
    public final BookMarkRoute.Seller drawable;
    public final int changed;

    public ItemContentLambda(BookMarkRoute.Seller seller, ProductSelectReference selectReference, int changed) {
        this.drawable = seller;
        this.selectReference = selectReference;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Number) changedArg).intValue();
        // Flags come only from the constructor's changed value; the second invoke argument is cast
        // to Number and otherwise ignored.
        int updatedFlags = e2_2.a(this.changed | 1);
        CancelOrderButton.showCancelButton(this.drawable, this.selectReference, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
