package app.category2

import app.model.Result
import app.ui.compose.CategoryResultHandler
import kotlinx.coroutines.flow.collectLatest
import listutil.ListOps
import brandi.response.ProductListData.ProductDataBean

// [Best] 전체카테고리 베스트상품
suspend fun PagerBestViewModel.requestGetProductByAll() {
    shopApi.getProductByAll(buildRequestParams())
        .filteredFlow()
        .catchFlow()
        .collectLatest {
            when (it) {
                is Result.Success -> {
                    val response: List<ProductDataBean>? = it.data?.data
                    // Null or empty responses leave the list untouched; visibility is still
                    // recomputed.
                    if (!arrayOf<Any?>(response).contains(null)) {
                        val items: MutableList<ProductDataBean>? =
                            ListOps.mergeItems(state.productList.getList(this), response!!)
                        handleResult(state.productList, CategoryResultHandler(2, items))
                    }
                    // Stays visible only if this page was full and the merged list is below
                    // maxProductCount.
                    onVisibilityChanged((response?.size ?: 0) >= pageSize && (state.productList.getList(this)?.size ?: 0) < maxProductCount)
                }
                is Result.Error -> it.handleServerData(null)
            }
        }
}
