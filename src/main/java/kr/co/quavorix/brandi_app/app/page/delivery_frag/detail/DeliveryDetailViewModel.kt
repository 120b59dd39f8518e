/*
 * Holds the delivery detail screen's state, made of the loaded order detail and two fold flags,
 * and fills it from DeliveryApi. loadData launches a coroutine that wraps the repository flow in
 * filteredFlow and handleFlowErrors. For each success, it adjusts option selection, stores the
 * result and sends a view-log effect, while errors go to handleServerData. Tab events either flip
 * a fold flag or send a contact effect for the view to act on.
 */
package kr.co.quavorix.brandi_app.app.page.delivery_frag.detail

import app.model.Result
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import app.delivery.ui.DeliveryDetailState
import app.delivery.ui.DeliveryTab
import brandi.response.DeliveryDetailUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel

class DeliveryDetailViewModel constructor(
    val orderData: OrderData,
    val repository: DeliveryApi
) : TabViewModel() {

    data class OrderData(val orderId: String? = null, val gAuthKey: String? = null)

    val enabled: Boolean = true

    /**
     * Starts true; the hosting fragment sets it true again on every pause.
     */
    var needsRefresh: Boolean = true

    /**
     * The cast assumes that screenState returns the DeliveryDetailState built by
     * createInitialState.
     */
    val state = screenState() as DeliveryDetailState
    val eventFlow = createEffectFlow()

    override fun onEvent(event: PagerScreenEvent) {
        // OtherTab and NormalTab toggle the product and customer fold flags; for example, a
        // NormalTab event while the customer header is false sets it to true. OverseaTab and
        // TodayTab emit contact effects instead.
        when (event) {
            is DeliveryTab.TabType.OtherTab -> {
                update(state.isUnFoldedProductInfoHeader) {
                    !state.isUnFoldedProductInfoHeader.value(this)
                }
            }
            is DeliveryTab.TabType.NormalTab -> {
                update(state.isUnFoldedCustomerHeader) {
                    !state.isUnFoldedCustomerHeader.value(this)
                }
            }
            is DeliveryTab.TabType.OverseaTab -> {
                sendEffect { DeliveryDetailEffect.Contact.OpenInquiry }
            }
            is DeliveryTab.TabType.TodayTab -> {
                sendEffect { DeliveryDetailEffect.Contact.CallHaruCustomerCenter }
            }
        }
    }


    /**
     * The detail starts empty and both sections start folded.
     */
    override fun createInitialState(): PagerScreenState = DeliveryDetailState(
        deliveryDetailData = createState(null),
        isUnFoldedProductInfoHeader = createState(false),
        isUnFoldedCustomerHeader = createState(false)
    )

    override fun onClear() {
        update(state.deliveryDetailData) {
            null
        }
    }

    override fun loadData() {
        requestGetOrderDetail()
    }

    private fun requestGetOrderDetail() {
        // Each call starts a new collection in viewModelScope without cancelling earlier ones; all
        // of them end when the view model is cleared.
        viewModelScope.launch {
            val resultFlow = handleFlowErrors(
                filteredFlow(
                    repository.fetchMyPageSummary(orderData.orderId, orderData.gAuthKey) as Flow<Result<DeliveryDetailUiState>>
                )
            )

            resultFlow.collectLatest { result ->
                when (result) {
                    is Result.Success -> {
                        result.data?.also { uiState ->
                            // 상품 상태 코드에 따라 옵션 선택 여부 갱신
                            uiState.fieldStyle?.sellerSection?.apply {
                                option?.run {
                                    sellers.forEach { seller ->
                                        seller.items.forEach { item ->
                                            if (selected == false) {
                                                this.selected =
                                                    seller.items.any { item.statusCode in listOf("1", "2", "3", "4", "5", "8", "10") }
                                                        .not()
                                            }
                                        }
                                    }
                                }
                            }

                            update(state.deliveryDetailData) {
                                uiState
                            }
                            // Sent after the state update so the view log sees the new data.
                            sendEffect { DeliveryDetailEffect.Log.ViewOrderDetail }
                        }
                        // Runs even when data is null, which skips the state update and the log;
                        // errors never reach this line.
                        setLoading(false)
                    }

                    is Result.Error -> handleServerData(result, null)
                }
            }
        }
    }



    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun isMainMyPage(): Boolean = enabled

    /** True for a guest (not signed in) looking up an order. */
    fun isGuest(): Boolean = !isLoggedIn()

    /** A guest's order shows no discount or point benefits. */
    fun hidesBenefits(): Boolean = isGuest()

    /** The fold flags of the detail's sections, under the names the section items read. */
    val expandState: ExpandState
        get() = ExpandState(state.isUnFoldedCustomerHeader)

    /** serviceCenter: whether the customer center section is unfolded. */
    class ExpandState(val serviceCenter: app.base.ui.SavedValueState<Boolean>)
}
