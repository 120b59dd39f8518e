/*
 * Dispatches a one-argument callback by selector. Selector 0 treats target as an optional
 * Function0 and runs it on every call; the boolean argument is unboxed but its value does not
 * matter. Any other selector handles delivery events for a delivery-change list fragment.
 * Reset-style requests refresh the list, and a valid-order request applies its address.
 */
package app.compose.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.PageEvent;
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

public final class SwitchCallback1 implements Function1 {
    public final int selector;
    public final Object target;

    public SwitchCallback1(int i, Object obj) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                Function0 function0 = (Function0) obj2;
                ((Boolean) obj).booleanValue();
                // A null target is allowed and simply does nothing.
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            default:
                DeliveryChangeListFragment deliveryChangeListFragment = (DeliveryChangeListFragment) obj2;
                PageEvent.DeliveryEvent deliveryEvent = (PageEvent.DeliveryEvent) obj;
                // None, Reset and ChangeList all lead to the same refresh.
                if (deliveryEvent instanceof PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryNone
                        || deliveryEvent instanceof PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryReset
                        || deliveryEvent instanceof PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryChangeList) {
                    deliveryChangeListFragment.onRefresh();
                } else if (deliveryEvent instanceof PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryValidOrder) {
                    GuestDeliveryAddressesDataTable guestDeliveryAddressesDataTable = ((PageEvent.DeliveryEvent.DeliveryRequestEvent.DeliveryValidOrder) deliveryEvent).deliveryAddressesData;
                    if (guestDeliveryAddressesDataTable != null) {
                        deliveryChangeListFragment.applyDeliveryAddress(guestDeliveryAddressesDataTable);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
