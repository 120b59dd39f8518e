/*
 * Requests or cancels a restock notice for one cart product as a suspend function run with a
 * coroutine scope. The API result flow passes through the view model's systemError step and is
 * collected with collectLatest by the nested collector. On success the collector flips the
 * product's restock flag, replaces the seller rows with a fresh list and shows a toast; on error
 * it shows the error message as a toast.
 */
package cart

import app.model.Result
import api2.DeliveryApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import brandi.response.ProductPage

internal class RestockNoticeRequest(
    private val viewModel: CartViewModel,
    private val isRequest: Boolean,
    private val productNo: String,
    private val product: ProductPage.CartData.CartProductGroup.CartProduct
) : suspend (CoroutineScope) -> Unit {

    private val deliveryApi: DeliveryApi
        get() = viewModel.deliveryApi

    override suspend fun invoke(scope: CoroutineScope) {

        // A true isRequest calls requestRestock and a false one calls cancelRestock, both with the
        // same product number.
        val result = if (isRequest) deliveryApi.requestRestock(productNo) else deliveryApi.cancelRestock(productNo)
        // Maintenance and logout errors are filtered out of the flow, so the collector only
        // sees what passes the filter.
        @Suppress("UNCHECKED_CAST")
        val flow = with(viewModel) { (result as Flow<Any?>).systemError() }

        flow.collectLatest(RestockNoticeCollector(isRequest, product, viewModel))
    }

    class RestockNoticeCollector(
        private val isRequest: Boolean,
        private val product: ProductPage.CartData.CartProductGroup.CartProduct,
        private val viewModel: CartViewModel
    ) :
        suspend (Any?) -> Unit {
        override suspend fun invoke(value: Any?) {
            when (value) {
                is Result.Success<*> -> {
                    val msg = if (isRequest) {
                        // The safe calls skip the flag update when restockInfo or status is null,
                        // but the success toast below is still sent.
                        product.restockInfo?.status?.isRestockRequested = true
                        "재입고 알림 신청 완료되었습니다\n(알림발송 시간대 : 07시 ~ 24시)"
                    } else {
                        product.restockInfo?.status?.isRestockRequested = false
                        "재입고 알림 취소 되었습니다"
                    }
                    // The seller rows are replaced by a new ArrayList copy of themselves, since
                    // the restock flag was changed in place on the product object rather than on
                    // the list.
                    viewModel.updateList(
                        viewModel.stateFlow.sellerRows,
                    ) { ArrayList(it) }
                    viewModel.sendEffect(CartEvent.ToastEvent(msg))
                }

                is Result.Error -> {
                    viewModel.sendEffect(CartEvent.ToastEvent(value.getMessage()))
                }
            }
        }

    }
}
