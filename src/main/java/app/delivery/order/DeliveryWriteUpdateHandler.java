/*
 * Callback for a guest address response that refreshes the held DeliveryWriteFragment only when
 * the response and its data are both present; otherwise it does nothing and returns Unit.
 */
package app.delivery.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment;

import brandi.response.GuestDeliveryAddressesData;

public final class DeliveryWriteUpdateHandler implements Function1 {

    public final DeliveryWriteFragment fragment;

    public DeliveryWriteUpdateHandler(DeliveryWriteFragment deliveryWriteFragment) {
        this.fragment = deliveryWriteFragment;
    }

    @Override
    public final Object invoke(Object value) {
        GuestDeliveryAddressesData guestDeliveryAddressesData = (GuestDeliveryAddressesData) value;
        // A null response or one with null data leaves the form as it is.
        if (guestDeliveryAddressesData != null && guestDeliveryAddressesData.data != null) {
            this.fragment.refresh();
        }
        return Unit.INSTANCE;
    }
}
