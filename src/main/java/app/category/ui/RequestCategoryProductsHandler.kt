/*
 * Applies one product request result to the view model. A Success updates the sponsored flag,
 * merges the new products and sets hasNext; an Error goes to handleError; any other Result throws.
 */
package app.category.ui

import brandi.response.ProductListData
import app.model.Result
import listutil.ListOps
import kotlinx.coroutines.flow.FlowCollector

class RequestCategoryProductsHandler(
    private val viewModel: CategoryListViewModel
) : FlowCollector<Result<*>> {
    override suspend fun emit(event: Result<*>) {
        val oldState = viewModel.state
        if (event is Result.Success<*>) {
            // The sponsored flag is updated from the response's ad info before the products are merged.
            viewModel.updateState(oldState.isSponsored, ResultHandler(0, event))
            // Null data or a null product list skips the merge and leaves hasNext false.
            val response = event.data as ProductListData?
            val newProducts = response?.data
            if (newProducts != null) {
                val mergedProducts = ListOps.merge(oldState.productList.valueFor(viewModel), newProducts)
                viewModel.updateList(oldState.productList) { mergedProducts }
            }
            // With 60 items hasNext becomes true; with 45 items, or none, it becomes false.
            val isFull = newProducts?.size == viewModel.pageSize
            viewModel.hasNext.value = isFull
        } else {
            if (event !is Result.Error) {
                throw NoWhenBranchMatchedException()
            }
            viewModel.handleError(event, null)
        }
    }
}
