package app.order2

import android.os.Bundle
import app.base2.NavigationAction
import app.bundle.BundleWriter
import com.brandicorp.brandi3.R
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

/**
 * Handles a fragment result bundle. It does nothing unless "isResult" is true, and nothing when
 * the current delivery has no deliveryInfo.
 */
class DeliveryResultListener(private val orderFragment: OrderFragment) : Function1<Bundle, Unit> {
    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            with(orderFragment) {
                // Copies the current delivery into a selected address row. Null text fields become
                // empty strings and null flags become false.
                viewModel.deliveryLiveData.value?.deliveryInfo?.let { deliveryEntity ->
                    val guestDeliveryAddressesDataTable = GuestDeliveryAddressesDataTable(
                        name = deliveryEntity.name,
                        isSelected = true,
                        phone = deliveryEntity.phone,
                        zipCode = deliveryEntity.zipCode ?: "",
                        address = deliveryEntity.address ?: "",
                        shipCountry = deliveryEntity.shipCountry,
                        detailAddress = deliveryEntity.detailAddress ?: "",
                        entrance = deliveryEntity.entrance ?: "",
                        isInternational = deliveryEntity.isInternational ?: false,
                        isDefault = deliveryEntity.isDefault ?: false,
                        accessInfo = deliveryEntity.accessInfo,
                        requestMemo = deliveryEntity.requestMemo ?: "",
                        accessMemo = deliveryEntity.accessMemo ?: "",
                        customsNumber = deliveryEntity.customsNumber
                    )
                    // Taken from the delivery data itself, not from deliveryInfo's own
                    // isInternational.
                    val isInternationalShipping =
                        viewModel.deliveryLiveData.value?.isInternational ?: false
                    val bundleWriter = BundleWriter()
                    // Opens the address editor in MODIFY mode on the copied address, with
                    // "isMustChange" set to true.
                    bundleWriter.putSerializable("type", DeliveryWriteFragment.WriteType.MODIFY)
                    bundleWriter.putParcelable("deliveryAddressesData", guestDeliveryAddressesDataTable)
                    bundleWriter.bundle.putBoolean("isInternationalShipping", isInternationalShipping)
                    bundleWriter.bundle.putBoolean("isMustChange", true)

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
