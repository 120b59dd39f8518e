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
        val arg0 = parameters.getOrNull<String>()
        val arg1 = scope.get<ShopApi>()
        return StoreListViewModel(arg0, arg1)
    }
}
