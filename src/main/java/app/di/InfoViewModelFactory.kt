package app.di

import api2.ShopApi
import app.delivery.InfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class InfoViewModelFactory : (Scope, ParametersHolder) -> InfoViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InfoViewModel {
        val shopApi = scope.get<ShopApi>()
        return InfoViewModel(shopApi)
    }
}
