/*
 * Passes one chosen filter category to the listener inside a new one-element ArrayList, because
 * the listener takes a list.
 */
package app.compose.callbacks

import app.callbacks3.FilterCategory
import app.compose.filter.ListSelectLambda

class ItemSelectionForwarder(
    private val listener: ListSelectLambda,
) : Function1<FilterCategory, Unit> {
    override fun invoke(filterCategory: FilterCategory) {
        val selectedCategory = arrayListOf<FilterCategory>(filterCategory)
        listener.invoke(selectedCategory)
    }
}
