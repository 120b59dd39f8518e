/*
 * Replays a RemoveProductButton call for one product in a group, together with its
 * NoticeDetailBuilder, each time it is invoked with a composer.
 */
package app.cart.ui2;

import app.mapping.NoticeDetailBuilder;

import brandi.response.ProductPage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeSlotContent implements Function2 {
    public final ProductPage.CartData.CartProductGroup slotOwner;
    public final ProductPage.CartData.CartProductGroup.CartProduct slotScope;
    public final NoticeDetailBuilder slotContent;
    /**
     * Passed with its lowest bit set, so 0 becomes 1 and an odd value stays the same.
     */
    public final int changedFlags;

    public ComposeSlotContent(ProductPage.CartData.CartProductGroup slotOwner, ProductPage.CartData.CartProductGroup.CartProduct slotScope, NoticeDetailBuilder slotContent, int changedFlags) {
        super();
        this.slotOwner = slotOwner;
        this.slotScope = slotScope;
        this.slotContent = slotContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        // The group and product are passed exactly as they were captured at construction.
        CartProductItemsKt.RemoveProductButton(this.slotOwner, this.slotScope, this.slotContent, composer, e2_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
