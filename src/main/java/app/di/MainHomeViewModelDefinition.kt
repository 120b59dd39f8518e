package app.di

import api2.ShopApi
import app.home2.MainHomeViewModel
import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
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

/**
 * Has no dependencies, so scope and parameters are ignored.
 */
class HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HomeViewModel = HomeViewModel()
}
