package app.category2

import app.model.Result
import app.ui.compose.CategoryResultHandler
import kotlinx.coroutines.flow.collectLatest
import listutil.ListOps
import brandi.response.ProductListData.ProductDataBean

// [Best] 카테고리별 베스트상품
suspend fun PagerBestViewModel.requestGetCategoryProducts(categoryId: String) {
    shopApi.getCategoryProducts(categoryId, buildRequestParams())
        .filteredFlow()
        .catchFlow()
        .collectLatest {
            when(it) {
                is Result.Success -> {
                    val response: List<ProductDataBean>? = it.data?.data
                    // Empty or null responses skip the merge but still update visibility below.
                    if (!arrayOf<Any?>(response).contains(null)) {
                        val items: MutableList<ProductDataBean>? =
                            ListOps.mergeItems(state.productList.getList(this), response!!)
                        handleResult(state.productList, CategoryResultHandler(2, items))
                    }
                    // Shown only when a full page came back and the list is under the cap, e.g.
                    // pageSize 20, 20 returned, 60 held, cap 100.
                    onVisibilityChanged((response?.size ?: 0) >= pageSize && (state.productList.getList(this)?.size
                        ?: 0) < maxProductCount)
                }
                is Result.Error -> it.handleServerData(null)
            }
        }
}
