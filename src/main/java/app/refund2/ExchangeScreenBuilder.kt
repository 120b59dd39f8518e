package app.refund2

import android.os.Bundle
import brandi.response.DeliveryBeans
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryWriteFragment
import kr.co.quavorix.brandi_app.app.page.order_frag.OrderFragment
import kr.co.quavorix.design_system.domain.brandi.model.database.table.GuestDeliveryAddressesDataTable

/**
 * The result of the order sheet's invalid-address dialog. Once confirmed ("isResult" true) it opens
 * the address editor on the sheet's ship address to validate it for the order (VALID_ORDER); a
 * cancelled dialog does nothing. kind is the slot the callers give it (1 on the order sheet).
 */
class ExchangeScreenBuilder(
    private val orderFragment: OrderFragment,
    private val shipAddress: DeliveryBeans.DataEntity.ShipAddressBean,
    private val orderSheet: DeliveryBeans.DataEntity,
    @JvmField val kind: Int,
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        if (bundle.getBoolean("isResult", false)) {
            // Copies the ship address into an address row as the editor takes it. Null text
            // fields become empty strings.
            val deliveryAddressesData = GuestDeliveryAddressesDataTable(
                id = shipAddress.addressId,
                name = shipAddress.name,
                telephone = shipAddress.telephone ?: "",
                zipcode = shipAddress.zipcode ?: "",
                address1 = shipAddress.address ?: "",
                legalcode = shipAddress.legalCode,
                delivery_memo = shipAddress.memo ?: "",
                delivery_request_id = shipAddress.deliveryRequestId ?: "",
                personalCustomsCode = shipAddress.customsCode,
            )
            orderFragment.pushFragment(
                DeliveryWriteFragment.toValidateAction(deliveryAddressesData, true, orderSheet.isInternational)
            )
        }
    }
}
