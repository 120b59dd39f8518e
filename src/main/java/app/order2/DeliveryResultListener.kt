/*
 * Handles a bundle returned to the order screen. When that bundle has isResult set to true and the
 * order sheet has a ship address, it opens the delivery write screen in modify mode, prefilled
 * with that address. The address is copied into an address row, packed with two shipping flags
 * into a bundle, and pushed through the fragment's navigation.
 */
package app.order2

import android.os.Bundle
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

class DeliveryResultListener(private val orderFragment: OrderFragment) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        // A missing isResult key reads as false, so nothing happens.
        if (bundle.getBoolean("isResult", false)) {
            // A null order sheet or ship address also skips navigation.
            with(orderFragment) {
                // Copies the sheet's ship address into an address row. Null text fields become
                // empty strings.
                viewModel.orderSheet.value?.shipAddress?.let { deliveryEntity ->
                    val guestDeliveryAddressesDataTable = GuestDeliveryAddressesDataTable(
                        id = deliveryEntity.addressId,
                        name = deliveryEntity.name,
                        telephone = deliveryEntity.telephone ?: "",
                        zipcode = deliveryEntity.zipcode ?: "",
                        address1 = deliveryEntity.address ?: "",
                        legalcode = deliveryEntity.legalCode,
                        delivery_memo = deliveryEntity.memo ?: "",
                        delivery_request_id = deliveryEntity.deliveryRequestId ?: "",
                        personalCustomsCode = deliveryEntity.customsCode,
                    )
                    // Taken from the order sheet itself, not from the address.
                    val isInternationalShipping =
                        viewModel.orderSheet.value?.isInternational ?: false
                    val bundleWriter = BundleWriter()
                    // The mode is stored as a serializable value under the type key.
                    bundleWriter.putSerializable("type", DeliveryWriteFragment.Type.MODIFY)
                    bundleWriter.putParcelable("deliveryAddressesData", guestDeliveryAddressesDataTable)
                    // These two flags are written straight into the underlying bundle rather than
                    // through the writer's put methods.
                    bundleWriter.bundle.putBoolean("isInternationalShipping", isInternationalShipping)
                    // isMustChange is true on every call that reaches this line.
                    bundleWriter.bundle.putBoolean("isMustChange", true)

                    // Navigates with the global action to the delivery write screen, passing the
                    // writer that holds the arguments.
                    pushFragment(
                        NavigationAction(
                            R.id.action_global_deliveryWriteFragment,
                            bundleWriter
                        )
                    )
                }
            }
        }
    }
}
