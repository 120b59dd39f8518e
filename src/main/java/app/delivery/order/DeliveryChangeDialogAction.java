/*
 * Callback run with a guest delivery address row. It always hides the fragment's progress
 * indicator first. When a row is present, it shows a confirm dialog whose title and contents come
 * from two string resources of the fragment's app context, and a ModifyDeliveryResultHandler bound
 * to the same fragment and row handles the result.
 */
package app.delivery.order;

import app.consent2.DialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment;
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable;

public final class DeliveryChangeDialogAction implements Function1 {

    public final DeliveryChangeListFragment fragment;

    public DeliveryChangeDialogAction(DeliveryChangeListFragment deliveryChangeListFragment) {
        this.fragment = deliveryChangeListFragment;
    }

    @Override
    public final Object invoke(Object value) {
        GuestDeliveryAddressesDataTable guestDeliveryAddressesDataTable = (GuestDeliveryAddressesDataTable) value;
        DeliveryChangeListFragment deliveryChangeListFragment = this.fragment;
        // Progress is hidden before the null check, so a null row still ends the progress display
        // but shows no dialog.
        deliveryChangeListFragment.hideProgress();
        if (guestDeliveryAddressesDataTable != null) {
            // The fragment serves both as the dialog's host and as the source of its strings; the
            // button label is a fixed literal.
            DialogBuilder.LoginDialogEvents.show(deliveryChangeListFragment, new DialogBuilder.ConfirmDialogParams("", deliveryChangeListFragment.getAppContext().getString(com.brandicorp.brandi3.R.string.order_personal_customs_must_change_address_title), deliveryChangeListFragment.getAppContext().getString(com.brandicorp.brandi3.R.string.order_personal_customs_must_change_address_contents), "수정하기", null, false, null, null, null, null, 16368), new ModifyDeliveryResultHandler(deliveryChangeListFragment, guestDeliveryAddressesDataTable));
        }
        return Unit.INSTANCE;
    }
}
