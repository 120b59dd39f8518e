/*
 * Returns a two-entry filter menu, root category then bookmarked, and ignores the list it
 * receives.
 */
package app.compose.callbacks

import app.callbacks3.FilterCategory

class DefaultFilterMenuListBookmarked : Function1<List<FilterCategory>, Any?> {
    override fun invoke(items: List<FilterCategory>): Any? = listOf(
        FilterCategory.RootCategory,
        FilterCategory.Bookmarked,
    )
}
