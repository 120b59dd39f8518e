/*
 * Fetches a page of a category's products via config.getCategoryProducts, appends it to the view
 * model's product list and sends errors to handleServerData; other results are ignored.
 */
package app.home.products

import app.listing.query.SearchQueryBuilder
import app.model.Result
import brandi.response.CategoryData
import brandi.response.ProductListData
import kotlinx.coroutines.flow.collectLatest

internal suspend fun categoryProductsFetch(
  viewModel: PhotoReviewImagesViewModel,
  category: CategoryData,
  request: SearchQueryBuilder,
) {
  val it = viewModel.config.getCategoryProducts(category.categoryId.toString(), request.params)
  viewModel.filteredFlow(viewModel.catchFlow(it)).collectLatest { result ->
    if (result is Result.Success<*>) {
      val list = (result.data as ProductListData?)?.data
      list?.let {
        viewModel.updateImageSections(viewModel.readList(viewModel.uiKeys.productList).plus(it))
      }
      // Any non-empty page keeps paging on; a null or empty list ends it.
      viewModel.updateCanLoadMore(!list.isNullOrEmpty())
    } else if (result is Result.Error) {
      viewModel.handleServerData(result, null)
    }
  }
  return
}
