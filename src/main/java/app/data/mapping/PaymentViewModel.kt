package app.data.mapping

import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.CouponShopOrdersDetailData
import kotlinx.coroutines.launch

/**
 * Payment (coupon shop order) detail of the payback section (PbPaymentFragment). The order id
 * comes from the caller and the list API from the scope (ProductNameViewModelFactory); the detail
 * is loaded through ListApi.requestById (coupon shop order detail) into OrderDetailState.
 */
class PaymentViewModel(
    private val orderId: String,
    private val useCase: ListApi,
) : TabViewModel() {

    /** The detail the screen renders; null until the order has loaded. */
    @Suppress("UNCHECKED_CAST")
    val uiState = OrderDetailState(
        createValueState<CouponShopOrdersDetailData.DataBean?>(null) as SavedValueState<CouponShopOrdersDetailData.DataBean>
    )

    /** The detail lives in uiState, so the screen state holds nothing. */
    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The screen sends no events of its own. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    override fun loadData() {
        // Loads only while the detail is unresolved, so a second loadData sends no new request.
        if ((uiState.couponShopOrdersDetailData.resolveValue(this) as CouponShopOrdersDetailData.DataBean?) == null) {
            viewModelScope.launch {
                useCase.requestById(orderId).catchFlow().filteredFlow().collect { result ->
                    if (result is Result.Success<*>) {
                        // The mapper takes the held value as it is: null until this first load.
                        @Suppress("UNCHECKED_CAST")
                        updateState(uiState.couponShopOrdersDetailData, ProductListMapper(result, 0) as Function1<Nothing, Any?>)
                    } else if (result is Result.Error) {
                        handleServerData(result, null)
                    }
                }
            }
        }
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
