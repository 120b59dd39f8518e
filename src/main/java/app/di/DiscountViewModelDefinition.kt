/*
 * Builds a DiscountViewModel from the scope's ShopApi and a Boolean refresh flag, which the caller
 * must pass as a parameter when resolving it.
 */
package app.di

import api2.ShopApi
import app.bookmark.ui3.DiscountViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DiscountViewModelDefinition : (Scope, ParametersHolder) -> DiscountViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DiscountViewModel {
        val shopApi = scope.get<ShopApi>()
        val needsRefresh = parameters.get<Boolean>()
        return DiscountViewModel(shopApi, needsRefresh)
    }
}
