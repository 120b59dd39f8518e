package app.di

import kr.co.quavorix.brandi_app.app.page.main_home_frag.HomeViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Has no dependencies, so scope and parameters are ignored.
 */
class HomeViewModelDefinition : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HomeViewModel = HomeViewModel()
}
