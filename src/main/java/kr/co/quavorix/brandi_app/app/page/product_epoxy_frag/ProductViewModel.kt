package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import model.ProductModel

/**
 * Product detail page (ProductFragment2): the product, its review summary, today-delivery texts
 * and the flags the page reads while rendering. The detail/review/QA tabs read it as their
 * activity-level view model.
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
    enum class ProductSection { INFO, REVIEW, QA, QA_WRITE }

    val product = MutableLiveData<ProductModel.Product?>()
    val productData: LiveData<ProductModel.Product?> get() = product
    val reviewSummary = MutableLiveData<Any?>()
    val todayDelivery = MutableLiveData<TextsData.DataEntity.TodayDeliveryBean?>()
    val productEvent = MutableLiveData<Any?>()
    val uiEvent = MutableLiveData<Any?>()

    var viewType: ViewType? = null
    var entryType: EntryType? = null
    var isNeedToMoveToCoupon = false
    var shouldOpenCouponDown = false
    var selectedTabIndex = 0

    var isDelayCompensationEnabled = false
    var isDelayCompensationAvailable = false
    var isAddressSelected = false
    var hasDeliveryAddress = false

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    override fun onEvent(event: PagerScreenEvent) {
    }
}
