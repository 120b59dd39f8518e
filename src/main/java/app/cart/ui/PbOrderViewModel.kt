/*
 * Loads one coupon-shop order sheet for a product and order sequence, and places the order when
 * the pay button is tapped. loadData fetches the sheet and stores it in the shared couponData
 * state. onPaymentClick sends an event, and onEvent turns it into a postOrder call built from that
 * stored sheet. Paying needs a loaded sheet with an orderer telephone and a total, so it does
 * nothing until loadData has succeeded, or after onClear empties the state. Both paths report
 * failures by logging them and emitting a tagged side effect.
 */
package app.cart.ui

import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.Tagged
import app.compose.ArgumentsProvider
import app.compose.BundleValueProvider
import app.compose.DeferredStringGetter
import app.model.Result
import brandi.response.CouponShopOrderData
import brandi.response.CouponShopProductsDetailData
import brandi.response.CouponshopOrdersResponseData
import app.tabs.TabViewModel
import logging.AppLogger
import kotlinx.coroutines.launch
import app.model.message

class PbOrderViewModel(

    private val route: CouponShopProductsDetailData.DataBean,
    private val orderSeq: Int,
    private val repository: ListApi,

) : TabViewModel() {
    override fun isMainMyPage(): Boolean = true

    /**
     * The cast relies on createInitialState returning a CouponState.
     */
    private val stats = getState() as CouponState
    val sideEffect = effectFlow

    override fun onEvent(action: PagerScreenEvent) {
        if (action is BaseSingleton) {
            val checkOutTelephone = stats.couponData.get(this)?.orderer?.telephone
            val orderInfo = stats.couponData.get(this)?.total
            // Returns without posting when the sheet is not loaded or lacks the telephone or
            // total, so an early pay tap is ignored.
            if (null in arrayOf(checkOutTelephone, orderInfo)) return
            viewModelScope.launch {
                // orderInfo.price fills both the first and the third arguments. The product goes
                // as a one-element list that pairs route.id with orderSeq.
                handleFlowErrors(
                    repository.postOrder(
                        orderInfo!!.price,
                        orderInfo.productFeePrice,
                        orderInfo.price,
                        listOf(route.id to orderSeq),
                        checkOutTelephone!!
                    ), this@PbOrderViewModel
                )
                    .filteredFlow()
                    .collect {
                        when (it) {
                            is Result.Success<*> -> {
                                it.data as CouponshopOrdersResponseData?
                                val orderId = it.data?.data?.orderId
                                // A success without an orderId emits nothing.
                                if (orderId != null) emitEffect(DeferredStringGetter(2, orderId)() as Tagged)
                            }
                            is Result.Error -> {
                                AppLogger.error(it.exception, it.message)
                                emitEffect(BundleValueProvider(1, it).invoke() as Tagged)
                            }
                        }
                    }
            }
        }
    }

    override fun createInitialState(): PagerScreenState {
        return CouponState(stateOf(null))
    }

    /** The pay button: orders the product (handled in onEvent). */
    fun onPaymentClick() {
        sendEvent(BaseSingleton.Instance.INSTANCE)
    }

    override fun onClear() {
        stats.couponData.update { null }
    }

    override fun loadData() {
        viewModelScope.launch {
            repository.fetchOrder(orderSeq, route.id).catchFlow()
                .filteredFlow()
                .collect {
                    when (it) {
                        is Result.Success<*> -> {
                            it.data as CouponShopOrderData?
                            val orderData = it.data?.data
                            // A null payload leaves the previously stored sheet in place.
                            if (orderData != null) stats.couponData.update { orderData }
                            // Set on every success, even when the payload is null.
                            hasNext.value = false
                        }
                        is Result.Error -> {
                            AppLogger.error(it.exception, it.message)
                            emitEffect(ArgumentsProvider(1, it).invoke() as Tagged)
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
