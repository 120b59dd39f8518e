/*
 * Defers one of three actions by kind. Kind 0 copies the fields of an order-button action into an
 * order-button event. Kind 1 returns a fresh iterator over the Iterable payload. Any other kind
 * triggers the Handle held in a MutableState.
 */
package app.delivery;

import control.Handle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import runtime.MutableState;

import app.base.ui.PagerScreenEvent;

public final class ItemCopier implements Function0 {
    public final int kind;
    public final Object payload;

    public ItemCopier(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                MutableState mutableState = (MutableState)this.payload;
                ((Handle)mutableState.getValue()).trigger();
                return Unit.INSTANCE;
            }
            case 1: {
                return ((Iterable)this.payload).iterator();
            }
            case 0: 
        }
        PagerScreenEvent pagerScreenEvent = (PagerScreenEvent)this.payload;
        // The pager event must be an OrderButton action; its seven fields are passed in the same
        // order they are read.
        OrderAction.ButtonAction.OrderButton orderButton = (OrderAction.ButtonAction.OrderButton)pagerScreenEvent;
        return new OrderEvent.OrderButtonEvent.OrderButton(orderButton.buttonType, orderButton.isGuest, orderButton.isPartnerSeller, orderButton.deliveryData, orderButton.sellerEntity, orderButton.orderDetailsEntity, orderButton.gAuthKey);
    }
}
