package app.page.best

import app.filter.ProductFilter

/**
 * Kinds 0 and 1 return the filter itself. Every other kind returns its selected category.
 */
class StateSelector(val state: ProductFilter, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? = when (kind) {
        0 -> state
        1 -> state
        else -> state.categoryFilter.getSelectedCategory()
    }
}
