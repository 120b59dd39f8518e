/*
 * On a true "isResult", opens the delivery write screen in VALID_DELIVERY mode with the captured
 * address; a false or missing flag leaves the screen as it is.
 */
package app.delivery.order

import android.os.Bundle
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

class ValidDeliveryResultHandler(
    private val fragment: DeliveryChangeListFragment,
    private val deliveryAddress: GuestDeliveryAddressesDataTable
) : (Bundle) -> Unit {

    override fun invoke(data: Bundle) {
        if (data.getBoolean("isResult", false)) {
            // isGuestMode supplies the international-shipping flag, exactly as in the modify
            // handler.
            val isInternational = fragment.viewModel.isGuestMode
            val bundle = BundleWriter().apply {
                putSerializable(
                    key = "type",
                    item = DeliveryWriteFragment.Mode.VALID_DELIVERY,
                )
                putParcelable(
                    key = "deliveryAddressesData",
                    parcelable = deliveryAddress,
                )
                // Only this boolean is written directly into the wrapped bundle. No isMustChange
                // key is set, so the receiving screen finds it absent.
                this.bundle.putBoolean("isInternationalShipping", isInternational)
            }
            // Navigates with type, deliveryAddressesData and isInternationalShipping as the
            // arguments.
            fragment.pushFragment(
                NavigationAction(
                    resId = R.id.action_global_deliveryWriteFragment,
                    args = bundle,
                ),
            )
        }
    }
}
