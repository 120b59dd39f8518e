/*
 * Requests today-delivery products for one category and merges each page into the tab's product
 * list: run wraps the repository flow in viewModel.catchFlow and viewModel.filteredFlow, then
 * hands the collector's collect to e. The collector updates isSponsored, publishes the combined
 * list and reports whether the page had products.
 */
package app.product.tab

import app.listing.query.SearchQueryBuilder
import app.model.Result
import bq.e
import brandi.response.ProductListData
import collection.add

internal class RequestTodayDeliveryProductsByCategoryIdContinuation(
    private val viewModel: TodayViewModel,
    private val categoryId: String,
    private val params: SearchQueryBuilder,
) {
    suspend fun run() {
        val flow =
            viewModel.catchFlow(
                viewModel.repository.getTodayDeliveryProductsByCategoryId(categoryId, params.params),
            )
        val filteredFlow = viewModel.filteredFlow(flow)
        filteredFlow.e(
            RequestTodayDeliveryProductsByCategoryIdCollector(viewModel)::collect,
        )
    }

    internal class RequestTodayDeliveryProductsByCategoryIdCollector(
        private val viewModel: TodayViewModel,
    ) {
        suspend fun collect(it: Result<ProductListData?>) {
            val state = viewModel.todayState
            when (it) {
                is Result.Success -> {
                    val fetchedList = it.data?.data
                    // Missing data or meta counts as not last, so isSponsored becomes false.
                    val isLast = it.data?.meta?.is_last ?: false
                    viewModel.updateState(prop = state.isSponsored) { isLast }
                    if (fetchedList != null) {
                        // get the total list of data
                        val allProducts =
                            state.productList
                                .resolveValue(scope = viewModel)
                                .add(list = fetchedList)
                        // publish all data
                        viewModel.publishPages(list = allProducts)
                    }
                    // Null and empty pages both give false; a page of 3 products gives true.
                    val isActive = fetchedList?.isNotEmpty() ?: false
                    viewModel.onVisibilityChanged(isVisible = isActive)
                }

                is Result.Error -> {
                    // Errors go to handleServerData and leave productList and isSponsored
                    // untouched.
                    viewModel.handleServerData(it, null)
                }
            }
        }
    }
}
