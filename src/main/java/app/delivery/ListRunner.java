/*
 * Re-invokes one of two composables with stored arguments, as a recompose lambda. Kind 0 redraws
 * the delivery list screen's list. Any other kind renders the error retry bar for a refund request
 * type with its select callback. The changed argument from the composer is only checked for null,
 * and the flags passed on come from a fixed value.
 */
package app.delivery;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.refund.RefundRequestType;
import app.refund.ui.ErrorRetryBar;

import runtime.ChangedFlags;
import runtime.Composer;

public final class ListRunner implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * The changed parameter is accepted but not stored.
     */
    public ListRunner(int changed, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            default: {
                RefundRequestType refundRequestType = (RefundRequestType)this.first;
                Function1 onSelect = (Function1)this.second;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).getClass();
                int flags = ChangedFlags.forValue(1);
                ErrorRetryBar.render(refundRequestType, onSelect, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        DeliveryListScreen deliveryListScreen = (DeliveryListScreen)this.first;
        List list = (List)this.second;
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).getClass();
        // This branch uses 73, while the retry bar uses 1; each value goes through
        // ChangedFlags.forValue before the call.
        int flags = ChangedFlags.forValue(73);
        deliveryListScreen.renderDeliveryList(list, composer, flags);
        return Unit.INSTANCE;
    }
}
