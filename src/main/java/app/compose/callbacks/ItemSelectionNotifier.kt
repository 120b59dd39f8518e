/*
 * Hands the listener a new one-element ArrayList that holds only the selected filter category.
 */
package app.compose.callbacks

import app.callbacks3.FilterCategory
import app.compose.filter.ListSelectLambda

class ItemSelectionNotifier(
    private val listener: ListSelectLambda,
) : Function1<FilterCategory, Unit> {
    override fun invoke(filterCategory: FilterCategory) {
        listener.invoke(arrayListOf(filterCategory))
    }
}
