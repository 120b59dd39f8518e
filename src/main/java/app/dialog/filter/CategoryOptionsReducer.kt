/*
 * Ignores the incoming list and returns the options stored for this category's id.
 */
package app.dialog.filter

import brandi.response.CategoryData

internal class CategoryOptionsReducer(val viewModel: BottomFilterDialogViewModel, val category: CategoryData) : Function1<List<Any?>, List<Any?>> {
    override fun invoke(state: List<Any?>): List<Any?> {
        val filterRepo = viewModel.filterRepository
        val optionsHolder = filterRepo.optionsHolder
        val store = optionsHolder.store
        // Walks the view model's repository chain on each call, so the current store contents are
        // read.
        return store.findOptions(category.categoryId)
    }
}
