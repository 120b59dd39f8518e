/*
 * Builds a CommentsViewModel from a ShopApi obtained through the first argument; the second
 * argument is unused.
 */
package app.di

import api2.ShopApi
import app.event.CommentsViewModel

/** Koin `viewModel` definition for [CommentsViewModel]. */
internal class ReviewViewModelFactory : (x10.a_2, u10.a_2) -> Any {
    override operator fun invoke(scope: x10.a_2, params: u10.a_2): Any = CommentsViewModel(
        scope.a<ShopApi>(ShopApi::class, null, null),
    )
}
