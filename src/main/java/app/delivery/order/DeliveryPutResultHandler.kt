/*
 * Handles a successful request key: the progress is always hidden, and only "putDeliveryAddresses"
 * also shows the default-address-changed snackbar and refreshes the list.
 */
package app.delivery.order

import app.util.showFragmentSnackbar
import kr.co.quavorix.brandi_app.app.page.order_delivery_frag.DeliveryChangeListFragment

class DeliveryPutResultHandler(
    private val fragment: DeliveryChangeListFragment
) : (String?) -> Unit {

    override fun invoke(data: String?) {
        fragment.hideProgress()
        when (data) {
            "putDeliveryAddresses" -> {
                fragment.showFragmentSnackbar("선택된 배송지가 기본배송지로 변경됩니다.")
                fragment.onRefresh()
            }
        }
    }
}
