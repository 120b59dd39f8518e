/*
 * Fetches the first new-products data with the view model's query params, passing the flow through
 * filteredFlow and catchFlow. On success it updates newTabBannerUrl from the result and then
 * updates mainProductList through ListTransform with the returned products. Errors go to
 * handleServerData, and any other result kind throws.
 */
package newproduct

import app.model.Result
import app.page.best.OrderEventHandler
import brandi.response.MainNewFirstData

internal suspend fun PagerNewProductViewModel.requestGetMainNewFirst() {
    val queryParams = this.buildQueryParams()
    val rawFlow = this.shopApi.fetchNewTabs(queryParams)
    this.catchFlow(
        this.filteredFlow(rawFlow)
    ).collect { result ->
        val currentState = this.state
        when (result) {
            is Result.Success<*> -> {
                this.updateState(
                    currentState.newTabBannerUrl,
                    OrderEventHandler(1, result)
                )
                val payload = result.data as MainNewFirstData?
                val items = payload?.data?.products
                this.updateList(
                    currentState.mainProductList,
                    ListTransform(this, items)
                )
                // True when at least one product came back. A null or empty products list gives
                // false.
                this.onVisibilityChanged(items != null && items.isNotEmpty())
            }
            is Result.Error -> this.handleServerData(
                result,
                null
            )
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
