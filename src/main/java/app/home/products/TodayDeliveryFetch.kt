/*
 * Fetches a page of today-delivery products via config.getTodayDeliveryProducts, appends it to the
 * view model's product list and sends errors to handleServerData.
 */
package app.home.products

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.ProductListData
import kotlinx.coroutines.flow.collectLatest

internal suspend fun fetchTodayDeliveryProducts(
  viewModel: PhotoReviewImagesViewModel,
  request: SearchQueryBuilder,
) {
  val it = viewModel.config.getTodayDeliveryProducts(request.params)
  // collectLatest cancels the handling of an older emission when a newer one arrives; only Success
  // and Error results change state.
  viewModel.filteredFlow(viewModel.catchFlow(it)).collectLatest { result ->
    if (result is Result.Success<*>) {
      val list = (result.data as ProductListData?)?.data
      list?.let {
        viewModel.updateImageSections(viewModel.readList(viewModel.uiKeys.productList).plus(it))
      }
      viewModel.updateCanLoadMore(!list.isNullOrEmpty())
    } else if (result is Result.Error) {
      viewModel.handleServerData(result, null)
    }
  }
  return
}
