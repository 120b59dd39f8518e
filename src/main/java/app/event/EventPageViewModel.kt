package app.event

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api2.RequestFactory
import api2.ShopApi
import api2.DeliveryApi
import org.koin.core.component.get
import app.listing.query.SearchQueryBuilder
import app.model.Result
import app.tabs.TabViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel
import brandi.response.CouponItemModel
import brandi.response.ProductListData
import app.cache.EpoxyCashHolder
import app.cache.ViewStateKey

class EventPageViewModel(
    val eventId: String?,
    val eventRepository: RequestFactory,
    val productApi: FilterStore,
    val productService: ShopApi
) : TabViewModel(), EpoxyCashHolder {

    val eventData = MutableLiveData<CouponItemModel>()
    val productListLiveData = MutableLiveData<ProductListData>()
    val pageSize = 30

    /** Tags of the coupon requests' errors, as the fragment tells them apart. */
    val MESSAGE_POST_COUPON_DOWNLOAD = "postCouponDownload"
    val MESSAGE_POST_COUPON_REGISTRATION = "postCouponRegistration"

    var loadedProductCount = 0
    val pageState: HashMap<ViewStateKey, Any?> = hashMapOf()

    override fun setWebViewContentHeight(height: Int?) {
        pageState[ViewStateKey.WEB_VIEW_CONTENT_HEIGHT] = height
    }

    override fun getWebViewContentHeight(): Any? = pageState[ViewStateKey.WEB_VIEW_CONTENT_HEIGHT]

    override fun onLoad() {
        val id = eventId ?: return
        // First load fetches the event itself; once both event and products exist, the next
        // product page is fetched instead.
        if (eventData.value == null) {
            viewModelScope.launch { getEventsById(id) }
        } else if (productListLiveData.value != null) getEventProductsById(id)
    }

    fun getEventProductsById(eventId: String) {
        val params = SearchQueryBuilder().apply {
            // Offset advances by pageSize per successful page: after two pages the request starts
            // at 60.
            setOffset(loadedProductCount)
            setLimit(pageSize)
        }
        viewModelScope.launch {
            productService.getEventProductsById(eventId, params.params).catchFlow().pageErrorFlow().collectLatest {
                when (it) {
                    is Result.Success -> {
                        it.data?.let { listData ->
                            isVisible = listData.data.size == pageSize
                            productListLiveData.postValue(listData)
                            // Grows by pageSize even if fewer items arrived; a null body leaves
                            // the offset unchanged.
                            loadedProductCount += pageSize
                        }
                    }
                    is Result.Error -> handleError(it, "getEventProductsById")
                }
            }
        }
    }

    /**
     * The page's comments (list, posting and deleting) through the comments screen's view model on
     * this page's API. It is closed together with this view model, which cancels its scope.
     */
    val commentViewModel = CommentsViewModel(productService)

    /**
     * The page's coupon actions (downloads, their result messages and errors, the member's coupon
     * count) through the event view model on this page's APIs. Closed together with this one.
     */
    val actionViewModel = EventViewModel(eventRepository, productService, get<DeliveryApi>())

    init {
        addCloseable { commentViewModel.viewModelScope.cancel() }
        addCloseable { actionViewModel.viewModelScope.cancel() }
        // The event is asked for once the view model is made.
        initialize()
    }

    override fun onClear() {
        // Clearing eventData makes the next onLoad fetch the event again, with
        // products from offset 0.
        loadedProductCount = 0
        eventData.setValue(null)
        productListLiveData.setValue(null)
    }
}
