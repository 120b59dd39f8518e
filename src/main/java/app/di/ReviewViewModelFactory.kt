package app.di

import api2.ShopApi
import app.event.CommentsViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/** Koin `viewModel` definition for [CommentsViewModel]. */
internal class ReviewViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Takes nothing from params; the ShopApi comes from the scope.
     */
    override operator fun invoke(scope: Scope, params: ParametersHolder): Any = CommentsViewModel(
        scope.get<ShopApi>(ShopApi::class, null, null),
    )
}
