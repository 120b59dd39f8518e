package app.di

import api2.ShopApi
import app.producttag.ProductTagListViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Takes no caller parameters. The ShopApi comes from the scope.
 */
class ProductTagListFactory : (Scope, ParametersHolder) -> ProductTagListViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ProductTagListViewModel {
        val shopApi = scope.get<ShopApi>()
        return ProductTagListViewModel(shopApi)
    }
}
