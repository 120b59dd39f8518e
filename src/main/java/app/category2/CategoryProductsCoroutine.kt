/*
 * Loads one page of best products for a category and appends it to the view model's product list.
 * The request runs through filteredFlow and catchFlow, then collectLatest handles each Result: on
 * Success it merges the page into state.productList and updates visibility, and on Error it passes
 * the error to handleServerData.
 */
package app.category2

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import listutil.ListOps
import brandi.response.ProductListData
import brandi.response.ProductListData.ProductDataBean

// [Best] 카테고리별 베스트상품
suspend fun PagerBestViewModel.requestGetCategoryProducts(categoryId: String) {
    source.getCategoryProducts(categoryId, buildRequestParams(this))
        .filteredFlow()
        .catchFlow()
        .collectLatest {
            when(it) {
                is Result.Success<*> -> {
                    val response: List<ProductDataBean>? = (it.data as ProductListData?)?.data
                    // The one-element array holds only response, so the merge runs only when the
                    // page data is non-null, which makes the !! below hold.
                    if (!arrayOf<Any?>(response).contains(null)) {
                        val items: List<ProductDataBean> =
                            ListOps.merge(state.productList.resolveValue(this), response!!)
                        updateState(state.productList) { items }
                    }
                    // This reads the list after the merge. With pageSize 20 and batchSize 100, a
                    // full page of 20 and a merged size of 60 give true, while a page of 12 gives
                    // false.
                    onVisibilityChanged((response?.size ?: 0) >= pageSize && (state.productList.resolveValue(this)?.size
                        ?: 0) < batchSize)
                }
                is Result.Error -> it.handleServerData(null)
            }
        }
}
