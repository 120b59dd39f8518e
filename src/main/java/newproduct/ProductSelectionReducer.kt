/*
 * Ignores its ProductFilter argument. It reads the view model's state productFilter through
 * readState, selects selectedItem in that object's categorySelection, and returns the same object.
 */
package newproduct

import app.filter.ProductFilter
import brandi.response.CategoryData

internal class ProductSelectionReducer(
    private val viewModel: PagerNewProductViewModel,
    private val selectedItem: CategoryData
) : (ProductFilter) -> ProductFilter {
    override fun invoke(p1: ProductFilter) = run {
        val originalState = this.viewModel.readState(
            this.viewModel.state.productFilter
        )
        originalState.categorySelection.select(this.selectedItem)
        originalState
    }
}
