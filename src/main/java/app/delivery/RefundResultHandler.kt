/*
 * When the fragment-result bundle's isResult flag is true, it launches DeleteRefundJob. The job
 * receives the detail id and the cart item's order number and name from the captured order detail,
 * plus the delivery's code and id.
 */
package app.delivery

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import brandi.response.DeliveryListData.DataEntity
import brandi.response.DeliveryDetailUiState.FieldStyle.FieldColors
import kotlinx.coroutines.launch

internal class RefundResultHandler(
    private val screen: DeliveryListScreen,
    private val delivery: DataEntity,
    private val orderDetail: FieldColors
) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        val isResult = bundle.getBoolean("isResult", false)
        if (isResult) {
            val viewModel = screen.viewModel
            // The job is a suspend function, so it runs in viewModelScope and is cancelled with
            // the view model, while this callback returns at once.
            viewModel.viewModelScope.launch {
                DeleteRefundJob(
                    viewModel,
                    orderDetail.detailId,
                    delivery.code,
                    orderDetail.cartProductItem?.orderNo,
                    orderDetail.cartProductItem?.name,
                    delivery.id
                ).invoke()
            }
        }
    }
}
