/*
 * Loads one page through config.fetchHistory and merges it into view-model state: the response
 * body is stored under the today-delivery key and its products are appended to the product list.
 */
package app.home.products

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.TodayDeliveryListData
import kotlinx.coroutines.flow.collectLatest

internal suspend fun fetchOverseasProductsWithBannerAndFallback(
  viewModel: PhotoReviewImagesViewModel,
  request: SearchQueryBuilder,
) {
  val it = viewModel.config.fetchHistory(request.params)
  viewModel.filteredFlow(viewModel.catchFlow(it)).collectLatest { result ->
    if (result is Result.Success<*>) {
      val dataBean = (result.data as TodayDeliveryListData?)?.data
      viewModel.updateState(viewModel.uiKeys.todayDeliveryList) { _ -> dataBean }
      dataBean?.products?.let {
        viewModel.updateImageSections(viewModel.readList(viewModel.uiKeys.productList).plus(it))
      }
      // Paging continues only on a page of exactly 30 products; 29 items, an empty page or a null
      // body stop it.
      viewModel.updateCanLoadMore(dataBean?.products?.let { it.size == 30 } ?: false)
    } else if (result is Result.Error) {
      viewModel.handleServerData(result, null)
    }
  }
  return
}
