package app.di

import api2.ShopApi
import app.compose.PhotoReviewDetailViewModel

/**
 * One class shared by several callbacks, chosen by [kind]:
 * 0 is the Koin `viewModel` definition for [PhotoReviewDetailViewModel],
 * any other value builds a "shirts" text from an index.
 */
internal class ShirtsViewModelFactory(val kind: Int) : (Any?, Any?) -> Any {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                // Only the scope is used; second is never cast, so any value passes.
                val scope = first as x10.a_2
                return PhotoReviewDetailViewModel(
                    scope.a<ShopApi>(ShopApi::class, null, null),
                )
            }
            else -> {
                // Other kinds need an Int first argument; index 4 gives "shirts4".
                val index = first as Int
                return "shirts$index"
            }
        }
    }
}
