/*
 * Re-renders PendingShipmentDialogKt.PendingShipmentDialog with two captured callbacks.
 * $exchangeState holds an OnBackFunction and $exchangeItem an OnDeliveryInfoFunction, and they are
 * passed in that order.
 */
package app.refund.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnBackFunction;
import kr.co.quavorix.brandi_app.app.page.refund.exchange.OnDeliveryInfoFunction;

import u0.ChangedFlags;
import u0.Composer;

public final class ExchangeHeaderRecompose implements Function2 {
    public final OnBackFunction $exchangeState;
    public final OnDeliveryInfoFunction $exchangeItem;

    /**
     * The trailing int is discarded.
     */
    public ExchangeHeaderRecompose(OnBackFunction onBackFunction, OnDeliveryInfoFunction onDeliveryInfoFunction, int i) {
        this.$exchangeState = onBackFunction;
        this.$exchangeItem = onDeliveryInfoFunction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The fixed value 0x1B7 goes to updateChangedFlags instead of any caller-supplied flags,
        // so every invocation passes the same result.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(0x1B7);
        PendingShipmentDialogKt.PendingShipmentDialog(this.$exchangeState, this.$exchangeItem, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
