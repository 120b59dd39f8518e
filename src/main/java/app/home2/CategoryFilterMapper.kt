/*
 * Maps a fixed kind to a default value: kind 0 gives the popular sort order, and any other kind
 * gives a list of four filter categories.
 */
package app.home2

import app.callbacks3.FilterCategory

class CategoryFilterMapper(
    private val kind: Int,
) : (Any?) -> Any {
    override operator fun invoke(value: Any?): Any = when (kind) {
        0 -> OrderType.POP
        else -> listOf(
            FilterCategory.RootCategory,
            FilterCategory.Style,
            FilterCategory.Age,
            FilterCategory.Bookmarked
        )
    }
}
