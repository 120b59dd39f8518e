/*
 * Loads one page of best products across all categories and appends it to state.productList. The
 * flow is the same as the category request: it is filtered and caught, collectLatest handles each
 * Result, Success merges the page and recomputes visibility, and Error goes to handleServerData.
 */
package app.category2

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import listutil.ListOps
import brandi.response.ProductListData
import brandi.response.ProductListData.ProductDataBean

// [Best] 전체카테고리 베스트상품
suspend fun PagerBestViewModel.requestGetProductByAll() {
    // Only buildRequestParams(this) is passed here, so the paging and filter values come from the
    // view model's own state.
    source.getAllProducts(buildRequestParams(this))
        .filteredFlow()
        .catchFlow()
        .collectLatest {
            when (it) {
                is Result.Success<*> -> {
                    val response: List<ProductDataBean>? = (it.data as ProductListData?)?.data
                    // The merge runs only when the page data is non-null. A null page leaves the
                    // list unchanged, but visibility is still recomputed with a page size of 0.
                    if (!arrayOf<Any?>(response).contains(null)) {
                        val items: List<ProductDataBean> =
                            ListOps.merge(state.productList.resolveValue(this), response!!)
                        // The merged list replaces the stored list as a whole.
                        updateState(state.productList) { items }
                    }
                    // Stays visible only if this page was full and the merged list is below
                    // batchSize.
                    onVisibilityChanged((response?.size ?: 0) >= pageSize && (state.productList.resolveValue(this)?.size ?: 0) < batchSize)
                }
                is Result.Error -> it.handleServerData(null)
            }
        }
}
