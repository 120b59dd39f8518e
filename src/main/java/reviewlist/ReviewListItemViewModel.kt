package reviewlist

import brandi.response.UsersReviewsIsFirstData
import app.model.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.ui.ConsumableEvent
import brandi.response.PhotoReviewBean
import app.model.message
import androidx.lifecycle.viewModelScope
import api2.ShopApi
import app.filter.ProductFilter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kr.co.quavorix.brandi_app.app.page.product_epoxy_frag.pager.ReviewTab
import app.listing.query.SearchQueryBuilder
import brandi.response.CategoryData
import brandi.response.PhotoReviewData
import brandi.response.ProductsReviewsListData
import brandi.response.ProductsReviewsDataWithTabType
import brandi.response.ReviewMetaData
import reviewfilter.ReviewCategoryFilterTypeItem
import app.tabs.DelegatingTabViewModel
import app.util.appendToLiveList

class ReviewListItemViewModel(val repository: ShopApi) : DelegatingTabViewModel() {
    val metaDataLive = MutableLiveData<ReviewMetaData?>()
    val filterLive = MutableLiveData<ProductFilter>()
    val isClothLive = MutableLiveData<Boolean>()
    val reviewItemsLive = MutableLiveData<List<UsersReviewsIsFirstData.DataBean.ReviewsBean>>()
    val imagesLive = MutableLiveData<PhotoReviewData>()
    val isRefreshing = MutableLiveData<Boolean>()
    val sortFilterLive = MutableLiveData<ReviewCategoryFilterTypeItem>()
    var productNo: String? = null
    var hasNextPage = false
    var tabType: ReviewTab.TabType = ReviewTab.TabType.ALL

    init {
        // The filter starts filled, so the first request always has one.
        filterLive.value = ProductFilter.create(ProductFilter.DeliveryOption.PRODUCT_REVIEW, CategoryData())
    }

    // paging offset is the number of reviews already loaded
    private fun buildRequestParams(): HashMap<String, String> {
        // This must match the 30 used in the hasNextPage checks below.
        val limit = 30
        // With 60 reviews loaded the next page starts at offset 60. After onClear it is 0.
        val offset = reviewItemsLive.value?.size ?: 0

        return SearchQueryBuilder(filterLive.value).apply {
            putParam("tab-type", tabType.value)
            putIntParam(limit, "limit")
            setOffset(offset)
            sortFilterLive.value?.putFilterParams(this)
        }.hashMap()
    }

    /**
     * Reloads the reviews from the first page, with the tab type and filters as they are now.
     */
    fun refresh() {
        initialize()
    }

    override fun onClear() {
        // Null makes the next onLoad fetch the first page again.
        reviewItemsLive.value = null
    }
    /**
     * Each call does the first missing step: images, then metadata, then the first page, then
     * the next page; the images and metadata steps go on to the next step once they hold data. While productNo
     * is null, the images step sends nothing and nothing advances.
     */
    override fun onLoad() {
       if (imagesLive.value == null){
           productNo?.let {
               viewModelScope.launch {
                   repository.requestImages(it).handleFlowErrors().filteredFlow().collectLatest {
                       when(it) {
                           is Result.Success -> {
                               imagesLive.value = it.data as PhotoReviewData?
                               if (imagesLive.value != null) onLoad()
                           }
                           is Result.Error -> handleServerData(it, "requestImages")
                       }
                   }
               }
           }
           return
       }
       if (metaDataLive.value == null){
           productNo?.let {
               viewModelScope.launch {
                   repository.requestMetaData(it).handleFlowErrors().filteredFlow().collectLatest {
                       when(it) {
                           is Result.Success -> {
                               metaDataLive.value = it.data as ReviewMetaData?
                               if (metaDataLive.value != null) onLoad()
                           }
                           is Result.Error -> handleServerData(it, "requestMetaData")
                       }
                   }
               }
           }
           return
       }

        if (reviewItemsLive.value == null) {
            viewModelScope.launch {
                repository.getProductsReviewsFirst(productNo, buildRequestParams()).handleFlowErrors().filteredFlow().collectLatest {
                    when(it) {
                        is Result.Success -> {
                            val data = it.data as ProductsReviewsDataWithTabType?
                            val reviews = data?.data?.reviews
                            val isCloth = data?.data?.isCloth ?: false
                            isClothLive.value = isCloth
                            reviewItemsLive.value = reviews
                            isRefreshing.value = false
                            // A full page of 30 means more may follow, so a total of exactly 30
                            // costs one empty request.
                            onVisibilityChanged((reviews?.size ?: 0) >= 30)
                        }
                        is Result.Error -> handleServerData(it, "getProductsReviewsFirst")
                    }
                }
            }
            return
        }

        viewModelScope.launch {
            repository.getProductsReviews(productNo, buildRequestParams()).handleFlowErrors().filteredFlow().collectLatest {
                when(it) {
                    is Result.Success -> {
                        val reviews = (it.data as ProductsReviewsListData?)?.data
                        // Appending grows the list, so the next offset moves past these reviews.
                        reviewItemsLive.appendToLiveList(reviews)
                        onVisibilityChanged((reviews?.size ?: 0)>= 30)
                    }
                    is Result.Error -> handleServerData(it, "getProductsReviews")
                }
            }
        }
    }

    /** The reviews loaded so far. */
    val items: List<UsersReviewsIsFirstData.DataBean.ReviewsBean>
        get() = reviewItemsLive.value.orEmpty()

    /**
     * A photo review to open: its index, whether the product is clothing, the sort and the photo
     * reviews, as the list's photo rows report them (openPhotoReviews).
     */
    val photoReviewsLive = MutableLiveData<ConsumableEvent<Quadruple<Int, Boolean, String?, List<PhotoReviewBean>>>>()

    /**
     * Server errors of the review requests as a message and a retry (the next missing step of
     * onLoad), each handed out once.
     */
    val errorLive: LiveData<ConsumableEvent<Pair<String, () -> Unit>>> =
        errorEvent.map { (error, _) -> ConsumableEvent.of<Pair<String, () -> Unit>>(error.message to { onLoad() }) }

    /** Asks for the next page, unless one is loading or the last page said none follows. */
    fun nextPage() {
        onRefresh()
    }

    /**
     * Pull to refresh: the images and the metadata are dropped too, and the reviews load again from
     * the first step; isRefreshing holds until the first page is back.
     */
    fun setRefresh() {
        isRefreshing.value = true
        imagesLive.value = null
        metaDataLive.value = null
        refresh()
    }

    /** The metadata is in: the loaded reviews are handed out again, so the list is rebuilt with it. */
    fun setItem() {
        reviewItemsLive.value = reviewItemsLive.value
    }

    fun openPhotoReviews(index: Int, isCloth: Boolean, sortType: String?, photoReviews: List<PhotoReviewBean>) {
        photoReviewsLive.value = ConsumableEvent.of(Quadruple(index, isCloth, sortType, photoReviews))
    }

    /** A failed request also ends a pull to refresh. */
    override fun handleServerData(data: Result.Error, message: String?) {
        isRefreshing.postValue(false)
        super.handleServerData(data, message)
    }
}
