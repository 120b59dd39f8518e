/*
 * Koin factory definition: each call builds a new PagerNewProductViewModel from the scope's
 * ShopApi and ignores any caller parameters.
 */
package app.di

import api2.ShopApi
import newproduct.PagerNewProductViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PagerNewProductViewModelDefinition : (Scope, ParametersHolder) -> PagerNewProductViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PagerNewProductViewModel {
        val shopApi = scope.get<ShopApi>()
        return PagerNewProductViewModel(shopApi)
    }
}
