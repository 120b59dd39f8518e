/*
 * Updater that ignores the current ProductFilter and always returns the filter captured at
 * construction.
 */
package app.search.result

import app.filter.ProductFilter

internal class ReturnStateLambda(private val state: ProductFilter) : (ProductFilter) -> ProductFilter {

    override fun invoke(current: ProductFilter): ProductFilter {
        return state
    }
}
