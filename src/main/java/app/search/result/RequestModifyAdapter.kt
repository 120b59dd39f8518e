/*
 * Passes a ship address bean, null included, straight to the fragment's requestModifyController
 * without checking it.
 */
package app.search.result

import app.response.ShipAddressData.Data.ShipAddressBean
import kr.co.quavorix.brandi_app.app.page.order_request_frag.RequestModifyFragment

class RequestModifyAdapter(private val receiver: RequestModifyFragment) : (ShipAddressBean?) -> Unit {
    override fun invoke(p1: ShipAddressBean?) {
        receiver.requestModifyController.setUserInputShipAddressBean(p1)
    }
}
