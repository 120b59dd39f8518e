package app.di

import api2.ShopApi
import app.storelist.StoreListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The caller passes the search query ("query" argument), which may be missing. The ShopApi comes from the scope.
 */
internal class StoreListFactory : (Scope, ParametersHolder) -> StoreListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): StoreListViewModel {
        val searchQuery = parameters.getOrNull<String>()
        val shopApi = scope.get<ShopApi>()
        return StoreListViewModel(searchQuery, shopApi)
    }
}
