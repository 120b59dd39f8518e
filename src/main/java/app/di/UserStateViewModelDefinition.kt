package app.di

import api2.ShopApi
import app.product.compose.TrashViewModel
import u10.ParametersHolder
import x10.Scope

/**
 * Builds TrashViewModel from the scope's ShopApi. Parameters are unused.
 */
class UserStateViewModelDefinition : Function2<Scope, ParametersHolder, TrashViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): TrashViewModel =
        TrashViewModel(
            api = p1.get<ShopApi>()
        )
}
