package app.product.tab

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.TodayDeliveryListData
import collection.add

/**
 * Paging params come from buildPager rather than the caller.
 */
internal class RequestTodayDeliveryProductsWithBannerContinuation(private val viewModel: TodayViewModel) {
    suspend fun run() {
        val params = viewModel.buildPager().params

        val flow = viewModel.catchFlow(viewModel.repository.getTodayDeliveryProductsWithBanner(params))
        val filteredFlow = viewModel.filteredFlow(flow)
        filteredFlow.e(RequestTodayDeliveryProductsWithBannerCollector(viewModel)::collect)
    }

    internal class RequestTodayDeliveryProductsWithBannerCollector(private val viewModel: TodayViewModel) {
        suspend fun collect(it: Result<TodayDeliveryListData?>) {
            val state = viewModel.todayState
            when (it) {
                is Result.Success -> {
                    viewModel.apply {
                        val data = it.data
                        updateState(prop = state.isSponsored) {
                            // True only for exactly 30 products. 29 products or a null list give
                            // false.
                            data?.data?.products?.size == 30
                        }
                        // The whole response is stored, so a null body clears todayDeliveryList.
                        updateState(prop = state.todayDeliveryList) { data }

                        val products = data?.data?.products
                        // A null product list skips publishing and leaves existing pages as they
                        // are.
                        if (products != null) {
                            // get the total list of data
                            val allProducts =
                                state.productList
                                    .resolveValue(scope = viewModel)
                                    .add(list = products)
                            // publish all data
                            viewModel.publishPages(list = allProducts)
                        }
                        val isActive = products?.size == 30
                        // Unlike the other requests, visibility needs exactly 30 products, not
                        // merely a non-empty list.
                        viewModel.onVisibilityChanged(isVisible = isActive)
                    }
                }

                is Result.Error -> {
                    viewModel.handleServerData(it, null)
                }
            }
        }
    }
}
