/*
 * List callback that ignores its input and asks the view model for the available filter types,
 * given the product filter and the current snapshot of the store's option list.
 */
package app.dialog.filter

import app.filter.ProductFilter

internal class FilterListMapper(
    private val filter: BottomFilterDialogViewModel,
    private val repository: ProductFilter,
    private val store: FilterState
) : Function1<List<Any?>, List<Any?>> {
  override fun invoke(state: List<Any?>): List<Any?> {
    val optionList = this.store.optionList
    val options = optionList.snapshotFor(filter)
    return filter.availableFilterTypes(repository, options = options)
  }
}
