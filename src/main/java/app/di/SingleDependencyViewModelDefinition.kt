/*
 * Builds InfoViewModel with the scope's ShopApi passed as mApi and reads no caller parameters.
 */
package app.di

import api2.ShopApi
import app.delivery.InfoViewModel
import u10.ParametersHolder
import x10.Scope

class SingleDependencyViewModelDefinition : Function2<Scope, ParametersHolder, InfoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): InfoViewModel =
        InfoViewModel(
            mApi = scope.get<ShopApi>()
        )
}
