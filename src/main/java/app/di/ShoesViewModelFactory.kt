package app.di

import api2.ShopApi
import app.dialog.report.ProductListViewModel
import org.koin.core.scope.Scope

/**
 * One class shared by several callbacks, chosen by [kind]:
 * 0 is the Koin `viewModel` definition for [ProductListViewModel],
 * any other value builds a "shoes" text from an index.
 */
internal class ShoesViewModelFactory(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 uses only the scope; second is never cast.
                val scope = first as Scope
                return ProductListViewModel(
                    scope.get<ShopApi>(ShopApi::class, null, null),
                )
            }
            else -> {
                // Other kinds need an Int first argument; index 0 gives "shoes0".
                val index = first as Int
                return "shoes$index"
            }
        }
    }
}
