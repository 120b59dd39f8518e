package kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager

import androidx.lifecycle.MutableLiveData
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
 * observes the live data below.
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

    override fun createInitialState(): PagerScreenState = object : PagerScreenState {}

    /** The fragment talks to this view model through its live data. */
    override fun onEvent(event: PagerScreenEvent) {
    }
}
