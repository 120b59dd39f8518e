/*
 * Ignores its CategoryData argument. It reads stateHolder.productFilter through the view model and
 * returns the current categorySelection.selected() value.
 */
package newproduct

import brandi.response.CategoryData

internal class ProductStateMapper(
    private val viewModel: PagerNewProductViewModel,
    private val stateHolder: PagerNewProductState
) : (CategoryData) -> Any? {
    override fun invoke(p1: CategoryData) = run {
        val originalState = this.viewModel.readState(this.stateHolder.productFilter)
        originalState.categorySelection.selected()
    }
}
