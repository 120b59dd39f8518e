/*
 * Captures every argument of a ProductInfoRow call and replays that call with the composer given
 * to invoke. The captured arguments are the product group, the product, an enabled flag, a price
 * range and three callbacks. The row can then be composed again later without the caller
 * rebuilding its inputs.
 */
package app.cart.ui2;

import app.delivery.ui.ClickActionReference;
import app.mapping.NoticeDetailBuilder;

import brandi.response.ProductPage;

import cart.CartItemCheckedRef;
import cart.CartItemToggleRef;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposePriceLambda implements Function2 {
    public final ProductPage.CartData.CartProductGroup slotOwner;
    public final ProductPage.CartData.CartProductGroup.CartProduct slotScope;
    public final boolean enabled;
    /**
     * minPrice and maxPrice are passed through unchanged, and nothing here checks their order.
     */
    public final double minPrice;
    public final double maxPrice;
    public final NoticeDetailBuilder listState;
    public final CartItemCheckedRef toolbarState;
    public final ClickActionReference header;
    public final CartItemToggleRef onSelect;
    public final int changedFlags;

    public ComposePriceLambda(ProductPage.CartData.CartProductGroup slotOwner, ProductPage.CartData.CartProductGroup.CartProduct slotScope, boolean enabled, double minPrice, double maxPrice, NoticeDetailBuilder listState, CartItemCheckedRef toolbarState, ClickActionReference header, CartItemToggleRef onSelect, int changedFlags) {
        super();
        this.slotOwner = slotOwner;
        this.slotScope = slotScope;
        this.enabled = enabled;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.listState = listState;
        this.toolbarState = toolbarState;
        this.header = header;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        // Arguments go in constructor order, so any change to ProductInfoRow's parameter list must
        // be mirrored here. A changedFlags of 4 is sent as 5.
        CartProductItemsKt.ProductInfoRow(this.slotOwner, this.slotScope, this.enabled, this.minPrice, this.maxPrice, this.listState, this.toolbarState, this.header, this.onSelect, composer, e2_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
