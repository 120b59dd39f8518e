package app.di

import api2.ShopApi
import app.event.CommentsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class CommentsViewModelFactory : (Scope, ParametersHolder) -> CommentsViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): CommentsViewModel {
        val shopApi = scope.get<ShopApi>()
        return CommentsViewModel(shopApi)
    }
}
