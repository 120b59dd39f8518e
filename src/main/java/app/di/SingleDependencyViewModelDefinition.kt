package app.di

import api2.ShopApi
import app.delivery.InfoViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * Builds InfoViewModel from the scope's ShopApi. Parameters are unused.
 */
class SingleDependencyViewModelDefinition : Function2<Scope, ParametersHolder, InfoViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): InfoViewModel =
        InfoViewModel(
            mApi = p1.get<ShopApi>()
        )
}
