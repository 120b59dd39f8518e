package app.di

import api2.ShopApi
import app.delivery.InfoViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds InfoViewModel from the scope's ShopApi. Parameters are unused.
 */
class SingleDependencyViewModelDefinition : Function2<Scope, ParametersHolder, InfoViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InfoViewModel =
        InfoViewModel(
            p1.get<ShopApi>()
        )
}
