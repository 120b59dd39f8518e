/*
 * Fetches a page of today-delivery products with the builder's params, wrapped in
 * viewModel.catchFlow and viewModel.filteredFlow, and hands the collector's collect to e. Each
 * success stores meta.is_last in isSponsored, merges the page into productList, publishes the
 * result and reports visibility.
 */
package app.product.tab

import app.listing.query.SearchQueryBuilder
import app.model.Result
import bq.e
import brandi.response.ProductListData
import collection.add

internal class RequestTodayDeliveryProductsContinuation(
    private val viewModel: TodayViewModel,
    private val params: SearchQueryBuilder,
) {
    suspend fun run() {
        val flow =
            viewModel.catchFlow(
                viewModel.repository.getTodayDeliveryProducts(params.params),
            )
        val filteredFlow = viewModel.filteredFlow(flow)
        filteredFlow.e(RequestTodayDeliveryProductsCollector(viewModel)::collect)
    }

    internal class RequestTodayDeliveryProductsCollector(
        private val viewModel: TodayViewModel,
    ) {
        suspend fun collect(it: Result<ProductListData?>) {
            val state = viewModel.todayState
            when (it) {
                is Result.Success -> {
                    val fetchedList = it.data?.data
                    val isLast = it.data?.meta?.is_last ?: false
                    viewModel.updateState(prop = state.isSponsored) { isLast }
                    // A null page skips publishing but still reaches onVisibilityChanged below,
                    // which then gets false; an empty page is still merged and published.
                    if (fetchedList != null) {
                        // get the total list of data
                        val allProducts =
                            state.productList
                                .resolveValue(scope = viewModel)
                                .add(list = fetchedList)
                        // publish all data
                        viewModel.publishPages(list = allProducts)
                    }
                    val isActive = fetchedList?.isNotEmpty() ?: false
                    viewModel.onVisibilityChanged(isVisible = isActive)
                }

                is Result.Error -> {
                    // On error the current list, flag and visibility are left as they were.
                    viewModel.handleServerData(it, null)
                }
            }
        }
    }
}
