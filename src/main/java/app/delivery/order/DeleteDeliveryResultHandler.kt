/*
 * Callback for a confirmation result: when the returned bundle's "isResult" flag is true, the
 * captured address is handed to the fragment's updateDeliveryAddress; a missing or false flag does
 * nothing.
 */
package app.delivery.order

import android.os.Bundle
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

class DeleteDeliveryResultHandler(
    private val fragment: DeliveryChangeListFragment,
    private val deliveryAddress: GuestDeliveryAddressesDataTable
) : (Bundle) -> Unit {

    override fun invoke(data: Bundle) {
        if (data.getBoolean("isResult", false)) {
            fragment.updateDeliveryAddress(deliveryAddress)
        }
    }
}
