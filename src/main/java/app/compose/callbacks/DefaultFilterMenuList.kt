/*
 * Returns a fixed filter menu of root category, style, age and bookmarked, in that order, whatever
 * list it receives.
 */
package app.compose.callbacks

import app.callbacks3.FilterCategory

class DefaultFilterMenuList : Function1<List<FilterCategory>, Any?> {
    override fun invoke(items: List<FilterCategory>): Any? {
        return listOf(
            FilterCategory.RootCategory,
            FilterCategory.Style,
            FilterCategory.Age,
            FilterCategory.Bookmarked,
        )
    }
}
