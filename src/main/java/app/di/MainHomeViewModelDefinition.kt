package app.di

import api2.ShopApi
import app.home2.MainHomeViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * Built from the scope's shop API alone. Parameters are never read.
 */
class MainHomeViewModelDefinition : (Scope, ParametersHolder) -> MainHomeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainHomeViewModel {
        val arg0 = scope.get<ShopApi>()
        return MainHomeViewModel(arg0)
    }
}
