package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.model.Result
import app.page.product_epoxy_frag.UpdateLoadingStateAction
import app.tabs.TabViewModel
import brandi.response.BookMarkRoute
import brandi.response.ReviewMetaData
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import today.TodayListValue

/**
 * Product detail page (ProductFragment2): the product (its order model group), its review summary,
 * today-delivery texts and info, and the flags the page sets while rendering. The detail, review and
 * QA tabs read it as their activity-level view model.
 */
class ProductViewModel(
    val productId: String,
    val shopApi: ShopApi,
) : TabViewModel() {

    /** How the page was opened; passed in the "typeView" argument. */
    enum class ViewType { G }

    /** What the page was opened for; QA_WRITE opens QA writing once the product has loaded. */
    enum class EntryType { PRODUCT, QA_WRITE }

    /** Tab to open from an app link. */
    enum class ProductSection { REVIEW, QA_WRITE }

    /** The loaded product; the page's helpers read it under the names below. */
    @JvmField
    val product = MutableLiveData<BookMarkRoute.OrderModelGroup?>()
    val productData: LiveData<BookMarkRoute.OrderModelGroup?> get() = product
    @JvmField
    val productState: LiveData<BookMarkRoute.OrderModelGroup?> = product
    @JvmField
    val productDetail: LiveData<BookMarkRoute.OrderModelGroup?> = product
    @JvmField
    val productInfo: LiveData<BookMarkRoute.OrderModelGroup?> = product
    @JvmField
    val productInfoLive: LiveData<BookMarkRoute.OrderModelGroup?> = product
    @JvmField
    val orderModelGroup: LiveData<BookMarkRoute.OrderModelGroup?> = product
    @JvmField
    val orderGroupLiveData: LiveData<BookMarkRoute.OrderModelGroup?> = product

    @JvmField
    val reviewSummary = MutableLiveData<ReviewMetaData.DataBean?>()
    /** The product's review count, as the review tab last reported it. */
    @JvmField
    val reviewCountData = MutableLiveData<Int>()
    @JvmField
    val todayDelivery = MutableLiveData<TextsData.DataEntity.TodayDeliveryBean?>()
    @JvmField
    val todayDeliveryLiveData: MutableLiveData<TextsData.DataEntity.TodayDeliveryBean?> = todayDelivery
    @JvmField
    val todayInfoLiveData = MutableLiveData<TodayListValue?>()
    @JvmField
    val productEvent = MutableLiveData<Any?>()
    @JvmField
    val uiEvent = MutableLiveData<Any?>()
    @JvmField
    val selectedTabIndex = MutableLiveData<Int>()

    /** True once the product and both today-delivery values have arrived. */
    @JvmField
    val loading = MediatorLiveData<Boolean>().apply {
        val update = UpdateLoadingStateAction(this, this@ProductViewModel)
        addSource(product) { update.invoke(it) }
    }

    /** The product id the tabs are built for. */
    @JvmField
    val tabInfo: String = productId

    @JvmField var viewType: ViewType? = null
    @JvmField var entryType: EntryType? = null
    @JvmField var pendingAction: Any? = null
    @JvmField var isNeedToMoveToCoupon = false
    @JvmField var shouldOpenCouponDown = false

    @JvmField var isDelayCompensationEnabled = false
    @JvmField var isDelayCompensationAvailable = false
    @JvmField var isAddressSelected = false
    @JvmField var hasDeliveryAddress = false
    @JvmField var hasDeliveryArea = false
    @JvmField var deliveryInfoLoaded = false
    @JvmField var todayDeliveryVisible = false
    @JvmField var fastDeliveryVisible = false
    @JvmField var hasTodayDelivery = false
    @JvmField var hasTodayDeliveryNotice = false

    // 해외배송 상품: 해외배송 안내 이미지가 있는 상품
    fun isOverseas(): Boolean = product.value?.overseasDeliveryImageUrl != null
    @JvmField var isTodayDeliveryMode = false
    @JvmField var isTodayDeliveryReady = false
    @JvmField var isTodayAvailable = false
    @JvmField var isPriceLoading = true
    @JvmField var isRoundSectionEnabled = false
    @JvmField var isRoundSectionVisible = false

    fun updateLoadState(loaded: Boolean) {
        setLoading(!loaded)
    }

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    override fun onEvent(event: PagerScreenEvent) {
    }

    override fun onLoad() {
        getReviewSummary()
    }

    fun getReviewSummary() {
        viewModelScope.launch {
            catchFlow(shopApi.requestMetaData(productId)).filteredFlow().collectLatest {
                when (it) {
                    is Result.Success<*> -> reviewSummary.value = (it.data as ReviewMetaData?)?.data
                    is Result.Error -> handleError(it, "getReviewMetaData")
                }
            }
        }
    }

    /** The loaded product, as the info tab observes it. */
    val resultEvent: LiveData<BookMarkRoute.OrderModelGroup?> = product

    /** The loaded product, as the review tab observes it. */
    val couponData: LiveData<BookMarkRoute.OrderModelGroup?> = product

    /** Whether the tabs' scroll-to-top button is shown; the tabs set it as their lists scroll. */
    val scrollTopState = MutableLiveData<Boolean>()

    fun setScrollTopState(visible: Boolean) {
        scrollTopState.value = visible
    }

    /** The selected tab's position, as the detail tab reads it to send its view tracking. */
    val bannerLiveData: LiveData<Int> get() = selectedTabIndex

    /** A position the detail tab's list scrolls to; -1 scrolls to its last item. */
    val reviewEvent = MutableLiveData<Int?>()

    /** The product's QA count as the QA tab last loaded it (the tab's title shows it). */
    val qaCount = MutableLiveData<Int>()

    /** The loaded product, as the product refresh sets it. */
    val orderGroupState: MutableLiveData<BookMarkRoute.OrderModelGroup?> = product
}
