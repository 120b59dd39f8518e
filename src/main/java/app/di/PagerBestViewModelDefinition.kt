/*
 * Builds a PagerBestViewModel from the scope's ShopApi and ignores any parameters passed by the
 * caller.
 */
package app.di

import api2.ShopApi
import app.category2.PagerBestViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PagerBestViewModelDefinition : (Scope, ParametersHolder) -> PagerBestViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PagerBestViewModel {
        val shopApi = scope.get<ShopApi>()
        return PagerBestViewModel(shopApi)
    }
}
