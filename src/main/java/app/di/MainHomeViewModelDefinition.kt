package app.di

import api2.ShopApi
import app.home2.MainHomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Built from the scope's shop API alone. Parameters are never read.
 */
class MainHomeViewModelDefinition : (Scope, ParametersHolder) -> MainHomeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainHomeViewModel {
        val arg0 = scope.get<ShopApi>()
        return MainHomeViewModel(arg0)
    }
}
