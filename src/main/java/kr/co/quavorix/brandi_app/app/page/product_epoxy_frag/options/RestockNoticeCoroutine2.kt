/*
 * Toggles a product's restock notice. It cancels the notice when isRestock is true and requests it
 * otherwise, then collects the filtered, error-handled result flow. On success it flips the
 * option's restock flag, posts a confirmation message to eventLiveData and sends
 * ReviewLoadedEvent. On error it passes the result to handleServerData with a tag naming the
 * request.
 */
package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.options

import app.model.Result
import androidx.lifecycle.viewModelScope
import app.ui.ConsumableEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import brandi.response.BookMarkRoute

internal suspend fun  ProductOptionViewModel.restockNoticeCoroutine2(
    isRestock: Boolean,
    productNo: String,
    option: BookMarkRoute.OrderModelGroup.OrderItemData,
) {
    val apiCall = if (isRestock) {
        deliveryApi.cancelRestock(productNo)
    } else {
        deliveryApi.requestRestock(productNo)
    }

    val result = handleFlowErrors(apiCall, this)
    filteredFlow(result)
        .collectLatest { result ->
            when (result) {
                is Result.Success<*> -> {
                    // isRestock is the state before the call, so the flag is set to its opposite.
                    if (!isRestock) {
                        option.restockNotice?.detail?.isRestock = true
                        eventLiveData.value = ConsumableEvent("재입고 알림 신청 완료되었습니다\n(알림발송 시간대 : 07시 ~ 24시)")
                    } else {
                        option.restockNotice?.detail?.isRestock = false
                        eventLiveData.value = ConsumableEvent("재입고 알림 취소 되었습니다")
                    }

                    // Launched as its own coroutine so the suspending send does not hold up this
                    // collector.
                    viewModelScope.launch {
                        eventChannel.send(ProductOptionViewModel.ReviewEvent.ReviewLoadedEvent)
                    }
                }
                is Result.Error -> handleServerData(result, "requestProductsNoticeRestock")
            }
        }
}
