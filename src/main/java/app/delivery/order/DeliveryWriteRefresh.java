/*
 * Callback that refreshes the held DeliveryWriteFragment on every call, whatever row it is given,
 * null included, and returns Unit.
 */
package app.delivery.order;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

public final class DeliveryWriteRefresh implements Function1 {

    public final DeliveryWriteFragment fragment;

    public DeliveryWriteRefresh(DeliveryWriteFragment deliveryWriteFragment) {
        this.fragment = deliveryWriteFragment;
    }

    @Override
    public final Object invoke(Object value) {
        GuestDeliveryAddressesDataTable guestDeliveryAddressesDataTable = (GuestDeliveryAddressesDataTable) value;
        DeliveryWriteFragment deliveryWriteFragment = this.fragment;
        // The refresh does not depend on the received row, so a null row still triggers it.
        deliveryWriteFragment.refresh();
        return Unit.INSTANCE;
    }
}
