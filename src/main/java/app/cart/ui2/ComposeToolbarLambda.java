/*
 * Stores the seven arguments of a ProductItemContent call for one cart product and replays that
 * call when invoked with a composer. These include the checked, click, toggle and selection-clear
 * callbacks and the NoticeDetailBuilder. Nothing is computed here; the lambda only keeps the
 * inputs in the order ProductItemContent expects.
 */
package app.cart.ui2;

import app.delivery.ui.ClickActionReference;
import app.mapping.NoticeDetailBuilder;

import brandi.response.ProductPage;

import cart.CartItemCheckedRef;
import cart.CartItemToggleRef;
import cart.CartSelectionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import u0.e2_2;
import u0.k_2;

public final class ComposeToolbarLambda implements Function2 {
    public final ProductPage.CartData.CartProductGroup slotOwner;
    public final ProductPage.CartData.CartProductGroup.CartProduct slotScope;
    public final CartItemCheckedRef toolbarState;
    public final ClickActionReference header;
    public final CartItemToggleRef onSelect;
    public final CartSelectionReference onClear;
    public final NoticeDetailBuilder listState;
    public final int changedFlags;

    public ComposeToolbarLambda(ProductPage.CartData.CartProductGroup slotOwner, ProductPage.CartData.CartProductGroup.CartProduct slotScope, CartItemCheckedRef toolbarState, ClickActionReference header, CartItemToggleRef onSelect, CartSelectionReference onClear, NoticeDetailBuilder listState, int changedFlags) {
        super();
        this.slotOwner = slotOwner;
        this.slotScope = slotScope;
        this.toolbarState = toolbarState;
        this.header = header;
        this.onSelect = onSelect;
        this.onClear = onClear;
        this.listState = listState;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2)composerArg;
        ((Integer)changedArg).intValue();
        // Argument order must match ProductItemContent's parameter list. A changedFlags of 12 is
        // passed as 13.
        CartProductItemsKt.ProductItemContent(this.slotOwner, this.slotScope, this.toolbarState, this.header, this.onSelect, this.onClear, this.listState, composer, e2_2.a(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
