/*
 * Fetches one page of a category's products with the query's params and passes the stream through
 * the view model's filteredFlow and catchFlow. Each result then goes to a
 * RequestCategoryProductsHandler.
 */
package app.category.ui

import brandi.response.CategoryData
import app.listing.query.SearchQueryBuilder
import kotlinx.coroutines.flow.collectLatest
import app.model.Result

class RequestCategoryProducts(
    private val viewModel: CategoryListViewModel,
    private val category: CategoryData,
    private val query: SearchQueryBuilder
) {
    suspend operator fun invoke() {
        val flow = viewModel.repository
            .getCategoryProducts(category.categoryId.toString(), query.params)
        // the result mappers are member extensions of the view model
        val resultFlow = with(viewModel) { flow.filteredFlow().catchFlow() }
        val handler = RequestCategoryProductsHandler(viewModel)
        // collectLatest cancels handling of an earlier result when a newer one arrives.
        resultFlow.collectLatest { handler.emit(it as Result<*>) }
    }
}
