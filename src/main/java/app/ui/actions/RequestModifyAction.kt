package app.ui.actions

import app.navigation.NavigationEvent2
import brandi.response.DeliveryBeans.DataEntity.InfoBean
import brandi.response.DeliveryBeans.DataEntity.ShipAddressBean
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment.DeliveryRequestType

/**
 * The request list's modify button: opens the request form for the address, its request options
 * and the delivery type. Nothing opens while any of the three is missing.
 */
class RequestModifyAction(
    private val shipAddress: ShipAddressBean?,
    private val info: InfoBean?,
    private val type: DeliveryRequestType?,
) : () -> Unit {
    override fun invoke() {
        if (shipAddress == null || info == null || type == null) return
        NavigationEvent2.GoToRequestModifyEvent(shipAddress, info, type).navigate()
    }
}
