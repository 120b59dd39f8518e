/*
 * Drives a paged order list and SMS resend requests. loadData and the SMS event each launch in
 * viewModelScope, pass the result flow through handleFlowErrors and filteredFlow, then branch on
 * Success or Error. The list lives in orderListState.dataList. It is read with readList and
 * written only through addAllItems or sendListState, so the error path builds a new list instead
 * of editing entries in place.
 */
package app.orderhistory

import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.Result
import app.navigation.UiEvent
import app.tabs.TabViewModel
import brandi.response.CouponShopOrdersData
import brandi.response.CouponShopOrdersData.DataBean
import brandi.response.CouponShopOrdersData.OrderDetailsBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.model.message
import app.base.ui.state

class PbPaymentListViewModel(
    private val useCase: ListApi,
) : TabViewModel() {

    override fun isMainMyPage(): Boolean = true
    /**
     * This cast runs during construction and needs state to be an OrderListState, the type
     * createInitialState returns.
     */
    private val orderListState=state as OrderListState

init {
    initialize()
}

    override fun createInitialState(): PagerScreenState {
        val tempDataList = createListState<CouponShopOrdersData.DataBean>(
            emptyList()
        )
        return OrderListState(dataList = tempDataList)
    }

    /**
     * Only SmsRequest.RequestSms is handled; any other event matches no branch and does nothing.
     */
    override fun onEvent(event: PagerScreenEvent) {
        when (event) {
            is SmsRequest.RequestSms -> {
                viewModelScope.launch {
                    // event.data.key is also matched against order detail ids in the error branch
                    // below.
                    val flow = (useCase.fetchPaymentsByPhone(event.data.key) as Flow<Result<CouponShopOrdersData>>).handleFlowErrors()

                    filteredFlow(flow)
                    .collect(object : FlowCollector<Result<CouponShopOrdersData>> {
                        override suspend fun emit(value: Result<CouponShopOrdersData>) {
                            when (value) {
                                is Result.Success -> {
                                    // Success only shows a fixed confirmation toast and leaves the
                                    // list unchanged.
                                    val showToastEvent =
                                        UiEvent.ShowToastEvent(
                                            "쿠폰이 문자로 재발송 되었습니다.", "", null
                                        )
                                    showToastEvent.postEvent()
                                }

                                is Result.Error -> {
                                    // Failure shows the error's message, then clears the flag on
                                    // the matching detail as traced below.
                                    val showToastEvent =
                                        UiEvent.ShowToastEvent(
                                            value.message.toString(), "", null
                                        )
                                    showToastEvent.postEvent()
                                    // the order that contains the detail the SMS was requested for
                                    val currentItem = readList(orderListState.dataList).firstOrNull { order ->
                                        order.orderDetails.any {
                                            it.id == event.data.key
                                        }
                                    }
                                    // If no loaded order holds a detail with that id, only the
                                    // toast happens.
                                    if (currentItem != null) {
                                        // Example: details with ids 3 and 7 and key 7 keep detail
                                        // 3 as the same object, and detail 7 becomes a new
                                        // OrderDetailsBean whose last argument is false.
                                        val updatedDetails = currentItem.orderDetails.map {
                                            if (it.id == event.data.key) {
                                                OrderDetailsBean(
                                                    it.id, it.code, it.createdTime, it.product, false
                                                )
                                            } else {
                                                it
                                            }
                                        }

                                        // The other constructor values of the found order are
                                        // copied unchanged; only the details list differs.
                                        val updatedItem = DataBean(
                                            currentItem.orderId,
                                            currentItem.orderCd,
                                            currentItem.totalProductPrice,
                                            currentItem.totalProductFeePrice,
                                            currentItem.settlementPrice,
                                            currentItem.createdTime,
                                            currentItem.orderer,
                                            updatedDetails
                                        )

                                        // Entries are compared with ==, so every entry equal to
                                        // currentItem is replaced, not just the first.
                                        val newItems = ArrayList(readList(orderListState.dataList).map {
                                            if (it == currentItem) updatedItem else it
                                        })
                                        // ItemsStateReducer ignores the current list and returns
                                        // newItems, so the whole list state is replaced.
                                        sendListState(orderListState.dataList, ItemsStateReducer(newItems))
                                    }
                                }
                            }
                        }

                    })

                }
            }
        }
    }

    override fun onClear() {
        sendListState(orderListState.dataList) { emptyList() }
    }
    override fun loadData() {
        viewModelScope.launch {
            // The number of orders already held is passed to fetchPayments, so each call depends
            // on how many were loaded before.
            filteredFlow((useCase.fetchPayments(readList(orderListState.dataList).size) as Flow<Result<CouponShopOrdersData>>).handleFlowErrors()).collect(
                object : FlowCollector<Result<CouponShopOrdersData>> {
                    override suspend fun emit(value: Result<CouponShopOrdersData>) {
                        when (value) {
                            is Result.Success -> {
                                // A missing body or missing data gives an empty list, which still
                                // goes through addAllItems.
                                val list = value.data?.data ?: emptyList()
                                orderListState.dataList.addAllItems(list)
                                // This reports true only when this response brought at least one
                                // order.
                                onVisibilityChanged(list.isNotEmpty())
                            }
                            is Result.Error -> {
                                handleServerData(value,null)
                            }
                        }
                    }

                })
        }
    }


}
