/*
 * Loads one completed coupon-shop order by its number and keeps it in a single nullable value
 * state inside CouponShopOrdersCompleteState. loadData sends a request only while that value is
 * null. A success stores the response's data, calls onVisibilityChanged(false) and sends one
 * Purchase tracking event per order detail, while an error goes to handleServerData. onClear
 * writes ClearStateFunction(1) into the same value, and init starts the first load through
 * initialize.
 */
package payback

import app.model.Result
import androidx.lifecycle.viewModelScope
import app.tabs.TabViewModel
import app.dialog.filter.ClearStateFunction
import kotlinx.coroutines.launch
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import api2.ListApi
import brandi.response.CouponShopOrdersCompleteData
import tracking.TrackingEvent
import analytics.payback.PaybackComponent
import org.koin.core.component.inject

class PbOrderCompleteViewModel(private val orderNumber: String, private val repository: ListApi) : TabViewModel() {
    val tracker: PaybackComponent by inject()
    override fun isMainMyPage() = true
    /**
     * The cast holds only because createInitialState returns a CouponShopOrdersCompleteState.
     */
    val uiState = currentState() as CouponShopOrdersCompleteState
    val sideEffects = effectFlow

    /** The page's effects, as completeScreenEffect collects them. */
    val effects: kotlinx.coroutines.flow.Flow<app.base.ui.Tagged>
        get() = effectFlow

    override fun onEvent(event: PagerScreenEvent) = Unit

    /**
     * The value starts as null, which lets the first loadData pass its check and send the request.
     */
    override fun createInitialState(): PagerScreenState = CouponShopOrdersCompleteState(createValueState<CouponShopOrdersCompleteData.DataBean?>(null))

    override fun onClear() = updateState(uiState.couponShopOrdersCompleteData, ClearStateFunction(1))

    override fun loadData() {
        // A second call after a successful load finds the value set and does nothing, so neither
        // the request nor the purchase events repeat. If the response carried no data, the value
        // stays null and the next call tries again.
        if (uiState.couponShopOrdersCompleteData.resolveValue(this) == null) {
            this.viewModelScope.launch {
                val response = this@PbOrderCompleteViewModel.repository.requestByUnit(orderNumber)
                response.catchFlow().filteredFlow().collect { result ->
                    if (result is Result.Success<*>) {
                        updateState(uiState.couponShopOrdersCompleteData) { (result.data as CouponShopOrdersCompleteData?)?.data }
                        onVisibilityChanged(false)
                        val couponShopOrdersCompleteData =
                            uiState.couponShopOrdersCompleteData.resolveValue(this@PbOrderCompleteViewModel)
                        // Report every ordered product once the completed order is loaded
                        if (couponShopOrdersCompleteData != null) {
                            // A null orderDetails sends no events. Each detail sends its own
                            // event, so two entries for one product are reported twice.
                            couponShopOrdersCompleteData.orderDetails?.forEach { orderDetail ->
                                val product = orderDetail.product
                                tracker.eventTracker.track(
                                    TrackingEvent.Purchase(
                                        product.brand.name,
                                        product.totalPrice,
                                        product.id,
                                        product.name
                                    )
                                )
                            }
                        }
                    } else if (result is Result.Error) handleServerData(result, null)
                }
            }
            // launch returns at once, so this action is dispatched before the response arrives,
            // not after it.
            dispatch(PbOrderCompleteAction())
        }
    }

    // The first load runs once the view model is made, after every property above is set.
    init {
        initialize()
    }
}
