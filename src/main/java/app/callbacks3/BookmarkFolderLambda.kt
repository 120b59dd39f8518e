/*
 * Ignores its argument: kind 0 builds a new mutable list of root category, style and age filter
 * categories in that order, and any other kind returns the fixed string "BookmarkFolder".
 */
package app.callbacks3

class BookmarkFolderLambda(private val kind: Int) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> mutableListOf(FilterCategory.RootCategory, FilterCategory.Style, FilterCategory.Age)
        else -> "BookmarkFolder"
    }
}
