/*
 * Koin definition that builds TrashViewModel, supplying the scope's ShopApi as its repository and
 * reading no caller parameters.
 */
package app.di

import api2.ShopApi
import app.product.compose.TrashViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class UserStateViewModelDefinition : Function2<Scope, ParametersHolder, TrashViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TrashViewModel =
        TrashViewModel(
            repository = scope.get<ShopApi>()
        )
}
