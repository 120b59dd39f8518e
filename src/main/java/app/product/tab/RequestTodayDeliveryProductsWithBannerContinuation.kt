/*
 * Loads today-delivery products with their banner data: run builds params from
 * viewModel.buildPager, wraps the repository flow in catchFlow and filteredFlow, and collects with
 * collectLatest, so a new emission cancels a collect call still running. The collector stores the
 * response, flags a full page and appends its products to productList.
 */
package app.product.tab

import app.model.Result
import kotlinx.coroutines.flow.collectLatest
import brandi.response.TodayDeliveryListData

internal class RequestTodayDeliveryProductsWithBannerContinuation(private val viewModel: TodayViewModel) {
    suspend fun run() {
        val params = viewModel.buildPager().params

        val flow = viewModel.catchFlow(viewModel.repository.getTodayDeliveryProductsWithBanner(params))
        val filteredFlow = viewModel.filteredFlow(flow)
        filteredFlow.collectLatest(RequestTodayDeliveryProductsWithBannerCollector(viewModel)::collect)
    }

    internal class RequestTodayDeliveryProductsWithBannerCollector(private val viewModel: TodayViewModel) {
        suspend fun collect(it: Result<*>) {
            val state = viewModel.todayState
            when (it) {
                is Result.Success -> {
                    viewModel.apply {
                        // The result is untyped, so a success must carry TodayDeliveryListData or
                        // null; any other data type makes this cast throw.
                        val data = it.data as TodayDeliveryListData?
                        updateState(state.isSponsored) {
                            // True only for exactly 30 products: 30 gives true, while 29 or a null
                            // list gives false.
                            data?.data?.products?.size == 30
                        }
                        // The response's data is stored, so a null body clears todayDeliveryList.
                        updateState(state.todayDeliveryList) { data?.data }

                        val products = data?.data?.products
                        if (products != null) {
                            // get the total list of data
                            val allProducts =
                                readList(state.productList)
                                    .plus(products)
                            // publish all data
                            viewModel.publishPages(list = allProducts)
                        }
                        // Uses the same count of 30 as isSponsored, so a short or missing page
                        // reports not visible.
                        val isActive = products?.size == 30
                        viewModel.onVisibilityChanged(visible = isActive)
                    }
                }

                is Result.Error -> {
                    viewModel.handleServerData(it, null)
                }
            }
        }
    }
}
