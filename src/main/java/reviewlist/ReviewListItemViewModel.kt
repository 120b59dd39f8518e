package reviewlist

import brandi.response.UsersReviewsIsFirstData
import app.model.Result
import androidx.lifecycle.MutableLiveData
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
    val metaDataLive = MutableLiveData<ReviewMetaData>()
    val filterLive = MutableLiveData<ProductFilter>()
    val isEmptyLive = MutableLiveData<Boolean>()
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
     * Each call does only the first missing step: images, then metadata, then the first page, then
     * the next page. Callers must call it again to move on. While productNo is null, the images
     * step sends nothing and nothing advances.
     */
    override fun onLoad() {
       if (imagesLive.value == null){
           productNo?.let {
               viewModelScope.launch {
                   repository.requestImages(it).handleFlowErrors().filteredFlow().collectLatest {
                       when(it) {
                           is Result.Success -> {
                               imagesLive.value = it.data as PhotoReviewData?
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
                            isEmptyLive.value = isCloth
                            reviewItemsLive.value = reviews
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
}
