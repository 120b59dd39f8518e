package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.DeliveryApi
import api2.RequestFactory
import api2.ShopApi
import analytics.payback.PaybackComponent
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.page.inquiry.GetTextsCoroutine
import app.page.inquiry.ProductByIdCoroutine
import app.page.inquiry.ProductsAdCoroutine
import app.page.inquiry.RecommendProductsCoroutine
import app.page.inquiry.TodayInfoCoroutine
import app.listing.query.SearchQueryBuilder
import app.tabs.TabViewModel
import app.tracking.ClickEvent
import brandi.response.BookMarkRoute
import brandi.response.ProductListData
import kotlinx.coroutines.launch
import kr.co.quavorix.design_system.domain.brandi.model.request.TextsData
import today.TodayListValue

/**
 * Detail tab of the product page: the product itself, its sections (coordinated, store best,
 * ad, recommended, similar products), today-delivery texts and today-delivery info. The loaders in
 * app.page.inquiry fill the live data; the fragment observes it under its own names.
 */
class DetailViewModel(
    val shopApi: ShopApi,
    val repository: DeliveryApi,
    val requestFactory: RequestFactory,
    var productId: String?,
) : TabViewModel() {

    /** Sections of the detail page, in the order they are shown. */
    enum class SectionType { CODY, SELLER_RECOMMEND, AD, RECOMMEND, SIMILAR }

    val productLiveData: LiveData<BookMarkRoute?> = MutableLiveData()
    val sectionLiveData: LiveData<Any?> = MutableLiveData()
    val productsAdLiveData: LiveData<Any?> = MutableLiveData()
    val recommendProductsLiveData = MutableLiveData<ProductListData?>()
    val similarProductsLiveData: LiveData<Any?> = MutableLiveData()
    val todayInfoLiveData = MutableLiveData<TodayListValue?>()
    val todayDeliveryLiveData = MutableLiveData<TextsData.DataEntity.TodayDeliveryBean?>()
    val tagLiveData = MutableLiveData<Any?>()
    val customerCenterLiveData = MutableLiveData<Any?>()

    // The fragment observes the same data under these names.
    val productData: LiveData<BookMarkRoute?> get() = productLiveData
    val productItemSection2: LiveData<Any?> get() = sectionLiveData
    val recommendList: LiveData<ProductListData?> get() = recommendProductsLiveData
    val similarList: LiveData<Any?> get() = similarProductsLiveData
    val deliveryNotice: LiveData<TextsData.DataEntity.TodayDeliveryBean?> get() = todayDeliveryLiveData
    val todayInfo: LiveData<TodayListValue?> get() = todayInfoLiveData
    /** The ad products, which the fragment hands to the controller (ShareProgressFunction kind 2). */
    val adProducts: LiveData<Any?> get() = productsAdLiveData

    /** A tap on an ad product, which the fragment passes to the activity (MiscResultFunction kind 4). */
    val miscResult = MutableLiveData<ClickEvent>()

    /** Id whose similar products are searched once the product has loaded. */
    var pendingProductId: String? = null

    /** True while the product request runs. */
    var isBusy = false

    private var tagSelected = false

    fun isTagSelected(): Boolean = tagSelected

    fun setTagSelected(selected: Boolean) {
        tagSelected = selected
    }

    /**
     * 1-based position of a section among the sections that hold data, used as the zoning number
     * in tracking; 0 while the section itself has no data.
     */
    fun sectionPosition(type: SectionType): Int {
        val shown = SectionType.values().filter { hasData(it) }
        return shown.indexOf(type) + 1
    }

    private fun hasData(type: SectionType): Boolean = when (type) {
        SectionType.CODY, SectionType.SELLER_RECOMMEND -> sectionLiveData.value != null
        SectionType.AD -> productsAdLiveData.value != null
        SectionType.RECOMMEND -> recommendProductsLiveData.value != null
        SectionType.SIMILAR -> similarProductsLiveData.value != null
    }

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    override fun onEvent(event: PagerScreenEvent) {
    }

    override fun onLoad() {
        val id = productId ?: return
        isBusy = true
        viewModelScope.launch {
            ProductByIdCoroutine(this@DetailViewModel, id, "section1").load()
            isBusy = false
        }
        viewModelScope.launch { GetTextsCoroutine(this@DetailViewModel).getTexts() }
        viewModelScope.launch { TodayInfoCoroutine(this@DetailViewModel).run() }
        viewModelScope.launch { ProductsAdCoroutine(this@DetailViewModel, id).run() }
        viewModelScope.launch { RecommendProductsCoroutine(this@DetailViewModel, id, SearchQueryBuilder()).run() }
    }

    /** The analytics trackers (AppsFlyer, Facebook, Amplitude, Braze), from Koin. */
    fun getPaybackComponent(): PaybackComponent = getKoin().get()
}
