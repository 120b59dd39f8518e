package app.callbacks2

import androidx.lifecycle.viewModelScope
import api2.ListApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.base.ui.SavedValueState
import app.model.Result
import app.tabs.TabViewModel
import brandi.response.CouponShopProductsDetailData
import brandi.response.UsersMileageData
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Coupon product detail: the product, the user's point balance and the quantity to buy. Starting a
 * purchase emits a Buy effect with the current product and quantity.
 */
class CouponDetailViewModel(
    val couponId: String,
    val listApi: ListApi,
) : TabViewModel() {

    class CouponDetailState(
        val quantity: SavedValueState<Int>,
        val couponDetailFlow: StateFlow<CouponShopProductsDetailData.DataBean?>,
        val pointFlow: StateFlow<UsersMileageData.DataBean?>,
        val quantityCountFlow: StateFlow<Int>,
    ) : PagerScreenState

    private val couponDetail = MutableStateFlow<CouponShopProductsDetailData.DataBean?>(null)
    private val point = MutableStateFlow<UsersMileageData.DataBean?>(null)
    private val quantityCount = MutableStateFlow(1)

    private val buyEffects = MutableSharedFlow<BuyEffect>()
    val effects: SharedFlow<BuyEffect> = buyEffects
    val purchaseEvent: SharedFlow<BuyEffect> = buyEffects

    val uiState: CouponDetailState
        get() = getState()

    // The page loads its coupon and the member's mileage as it opens, as the coupon list's view model does.
    init {
        initialize()
    }

    override fun createInitialState(): PagerScreenState =
        CouponDetailState(stateOf(1), couponDetail, point, quantityCount)

    override fun onEvent(event: PagerScreenEvent) {
    }

    override fun send(event: PagerScreenEvent) = sendEvent(event)

    fun increaseQuantity() = setQuantity(quantityCount.value + 1)

    // The quantity never goes below one.
    fun decreaseQuantity() = setQuantity(maxOf(1, quantityCount.value - 1))

    private fun setQuantity(value: Int) {
        quantityCount.value = value
        uiState.quantity.update { value }
    }

    /**
     * Starts the purchase of the loaded product; nothing happens until the product has loaded.
     */
    fun initPurchaseCoupon() {
        val item = couponDetail.value ?: return
        viewModelScope.launch { buyEffects.emit(BuyEffect.Buy(item, quantityCount.value)) }
    }

    fun refresh() {
        loadPoint()
    }

    override fun onLoad() {
        loadDetail()
        loadPoint()
    }

    /** The coupon (ListApi.requestByString: couponshop/products/{id}) the page shows and sells. */
    private fun loadDetail() {
        viewModelScope.launch {
            catchFlow(listApi.requestByString(couponId)).filteredFlow().collect {
                when (it) {
                    is Result.Success<*> -> couponDetail.value = (it.data as CouponShopProductsDetailData?)?.data
                    is Result.Error -> handleError(it, "couponshopProduct")
                }
            }
        }
    }

    private fun loadPoint() {
        viewModelScope.launch {
            catchFlow(listApi.usersMileage()).filteredFlow().collect {
                when (it) {
                    is Result.Success<*> -> point.value = (it.data as UsersMileageData?)?.data
                    is Result.Error -> handleError(it, "usersMileage")
                }
            }
        }
    }
}
