package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.filter.ProductFilter
import app.page.inquiry.RequestReviewDataCoroutine
import app.page.inquiry.requestImages
import app.page.inquiry.requestMetaData
import brandi.response.CategoryData
import kotlinx.coroutines.launch
import reviewfilter.ReviewCategoryFilterTypeItem
import api2.ShopApi
import app.base.ui.PagerScreenEvent
import app.base.ui.PagerScreenState
import app.tabs.TabViewModel
import brandi.response.PhotoReviewData
import brandi.response.ProductsReviewsDataWithTabType
import brandi.response.ReviewMetaData

/**
 * Review tab of the product pager (ProductReviewFragment). Built from the shop API alone
 * (ProductPagerViewModelDefinition); the fragment sets the product id from its arguments and
 * observes the live data below. Loading a page requests the product's photo reviews, its review
 * summary and the first reviews (requestImages, requestMetaData, RequestReviewDataCoroutine).
 */
class PagerViewModel(
    val shopApi: ShopApi,
) : TabViewModel() {

    /** The product whose reviews are shown; null when the argument is absent. */
    var productId: String? = null

    /** The product's reviews with the selected tab. */
    val couponState = MutableLiveData<ProductsReviewsDataWithTabType?>()

    /** The review summary (meta) of the product. */
    val callbackEvent = MutableLiveData<ReviewMetaData?>()

    /** The product's photo reviews. */
    val reviewSwitch = MutableLiveData<PhotoReviewData?>()

    /** A failed request: the error and the name of the request that failed. */
    val errorData = MutableLiveData<Pair<*, String?>?>()

    val selectedValue = MutableLiveData<Any?>()

    /** The review filter the reviews are requested with (sort and options); the first request has one. */
    val filterState = MutableLiveData(ProductFilter.create(ProductFilter.DeliveryOption.PRODUCT_REVIEW, CategoryData()))

    /** The category filter picked in the review filter sheet; null until one is picked. */
    val filter = MutableLiveData<ReviewCategoryFilterTypeItem?>()

    /** Which reviews the tab asks for: all of them, or photo reviews only. */
    var tabType: ReviewTab.TabType = ReviewTab.TabType.ALL

    /** Whether the product is clothing, as the last reviews response said. */
    var isCloth = false

    /** Requests the photo reviews, the review summary and the first reviews of the product; nothing without a product id. */
    override fun onLoad() {
        val id = productId ?: return
        viewModelScope.launch { requestImages(this@PagerViewModel, id) }
        viewModelScope.launch { requestMetaData(this@PagerViewModel, id) }
        viewModelScope.launch { RequestReviewDataCoroutine(this@PagerViewModel, id).run() }
    }

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The fragment talks to this view model through its live data. */
    override fun onEvent(event: PagerScreenEvent) {
    }

    /** Requests the reviews again with the current tab type and filters; nothing without a product id. */
    fun requestReviewData() {
        val id = productId ?: return
        viewModelScope.launch { RequestReviewDataCoroutine(this@PagerViewModel, id).run() }
    }
}
