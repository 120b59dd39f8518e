/*
 * Fetches new products with the view model's query params, passing the flow through filteredFlow
 * and then catchFlow. On success it appends the returned items to the current mainProductList
 * through CategoryResultHandler. Errors go to handleServerData, and any other result kind throws.
 */
package newproduct

import app.model.Result
import app.ui.compose.CategoryResultHandler
import brandi.response.ProductListData

internal suspend fun PagerNewProductViewModel.requestGetMainNew() {
    val queryParams = this.buildQueryParams()
    val rawFlow = this.shopApi.fetchNewTabsV2(queryParams)
    this.catchFlow(
        this.filteredFlow(rawFlow)
    ).collect { result ->
        val currentState = this.state
        when (result) {
            is Result.Success<*> -> {
                val payload = result.data as ProductListData?
                val items = payload?.data
                val merged = this.readList(currentState.mainProductList).plus(
                    items.orEmpty()
                )
                this.updateList(
                    currentState.mainProductList,
                    CategoryResultHandler(2, merged)
                )
                // True only when exactly 30 items arrive. For example, 30 gives true, while 12
                // items or a null payload give false.
                this.onVisibilityChanged(items != null && items.size == 30)
            }
            is Result.Error -> this.handleServerData(
                result,
                null
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
