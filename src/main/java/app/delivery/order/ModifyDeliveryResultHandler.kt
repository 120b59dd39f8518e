/*
 * On a true "isResult", opens the delivery write screen in MODIFY mode for the captured address
 * through the global deliveryWriteFragment action; otherwise nothing happens.
 */
package app.delivery.order

import android.os.Bundle
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

class ModifyDeliveryResultHandler(
    private val fragment: DeliveryChangeListFragment,
    private val deliveryAddress: GuestDeliveryAddressesDataTable
) : (Bundle) -> Unit {

    override fun invoke(data: Bundle) {
        if (data.getBoolean("isResult", false)) {
            // The international-shipping flag passed on is read from the view model's isGuestMode.
            val isInternational = fragment.viewModel.isGuestMode
            val bundle = BundleWriter().apply {
                putSerializable(
                    key = "type",
                    item = DeliveryWriteFragment.Mode.MODIFY,
                )
                putParcelable(
                    key = "deliveryAddressesData",
                    parcelable = deliveryAddress,
                )
                // Both booleans are written directly into the wrapped bundle. isMustChange is true
                // here, unlike in ValidDeliveryResultHandler, which sets no such key.
                this.bundle.putBoolean("isInternationalShipping", isInternational)
                this.bundle.putBoolean("isMustChange", true)
            }
            // The writer's bundle becomes the navigation arguments, so the write screen receives
            // type, deliveryAddressesData and both flags.
            fragment.pushFragment(
                NavigationAction(
                    resId = R.id.action_global_deliveryWriteFragment,
                    args = bundle,
                ),
            )
        }
    }
}
