/*
 * Reacts to a fragment-result bundle: only when its isResult flag is true, with a missing key read
 * as false, it deletes the order detail named by the captured button's delivery id and detail id.
 */
package app.delivery

import android.os.Bundle
import app.delivery.OrderEvent.OrderButtonEvent.OrderButton

internal class BundleResultHandler(
    private val screen: DeliveryListScreen,
    private val orderButton: OrderButton
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val isResult = bundle.getBoolean("isResult", false)
        if (isResult) {
            screen.viewModel.deleteOrderDetail(
                orderButton.deliveryData.id,
                orderButton.orderDetailData.detailId
            )
        }
    }
}
