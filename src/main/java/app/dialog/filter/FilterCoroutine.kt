/*
 * Passes the ProductType section's index and 0 to display.f on the holder. Being suspend, it must
 * run inside a coroutine.
 */
package app.dialog.filter

import lazylist.FilterRepositoryHolder

internal suspend fun FilterCoroutine(`$this$run`: FilterRepositoryHolder, production: BottomFilterScreen) {
    `$this$run`.display.f(production.indexOfType(FilterSectionType.ProductType), 0)
}
