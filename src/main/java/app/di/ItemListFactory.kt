package app.di

import api2.ShopApi
import app.ui.action.ItemListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class ItemListFactory : (Scope, ParametersHolder) -> ItemListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ItemListViewModel {
        val shopApi = scope.get<ShopApi>()
        return ItemListViewModel(shopApi)
    }
}
