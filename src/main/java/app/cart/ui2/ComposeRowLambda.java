/*
 * Keeps a product group, one of its products and a CartBodyReference, so ProductItem can be called
 * again for that product with a new composer.
 */
package app.cart.ui2;

import brandi.response.ProductPage;

import cart.CartBodyReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeRowLambda implements Function2 {
    public final ProductPage.CartData.CartProductGroup slotOwner;
    public final ProductPage.CartData.CartProductGroup.CartProduct slotScope;
    public final CartBodyReference rowState;
    public final int changedFlags;

    public ComposeRowLambda(ProductPage.CartData.CartProductGroup slotOwner, ProductPage.CartData.CartProductGroup.CartProduct slotScope, CartBodyReference rowState, int changedFlags) {
        super();
        this.slotOwner = slotOwner;
        this.slotScope = slotScope;
        this.rowState = rowState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The composer comes only from invoke's first argument, which must be a k_2 or the cast
        // fails. changedFlags gets its lowest bit set, so 2 becomes 3.
        ProductItemKt.ProductItem(this.slotOwner, this.slotScope, this.rowState, composer, e2_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
