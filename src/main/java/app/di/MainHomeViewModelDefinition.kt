/*
 * Holds two factory classes: one builds a MainHomeViewModel from the scope's ShopApi, and the
 * other builds a HomeViewModel with no dependencies.
 */
package app.di

import api2.ShopApi
import app.home2.MainHomeViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MainHomeViewModelDefinition : (Scope, ParametersHolder) -> MainHomeViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainHomeViewModel {
        val shopApi = scope.get<ShopApi>()
        return MainHomeViewModel(shopApi)
    }
}

/**
 * Ignores both the scope and the parameters, so each call returns a new HomeViewModel.
 */
class HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel = HomeViewModel()
}
