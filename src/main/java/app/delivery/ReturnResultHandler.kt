/*
 * When the result bundle's isResult flag is true, it forwards the captured button's delivery id,
 * delivery code, order detail and seller to the view model's moveToSearch. A missing flag counts
 * as false, so nothing happens.
 */
package app.delivery

import android.os.Bundle
import app.delivery.OrderEvent.OrderButtonEvent.OrderButton

internal class ReturnResultHandler(
    private val screen: DeliveryListScreen,
    private val orderButton: OrderButton
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val isResult = bundle.getBoolean("isResult", false)
        if (isResult) {
            screen.viewModel.moveToSearch(
                orderButton.deliveryData.id,
                orderButton.deliveryData.code,
                orderButton.orderDetailData,
                orderButton.sellerEntity
            )
        }
    }
}
